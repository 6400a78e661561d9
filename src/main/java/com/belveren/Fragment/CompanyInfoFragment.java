/*
 * Hosts the company info screen: onCreateView inflates fragment_company_info once, binds it with
 * ButterKnife, and onButtonPressed passes a Uri to an optional listener.
 */
package com.belveren.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.adisyon.posa.R;
import com.belveren.BaseFragment;

/**
 * Fragment that shows the company info screen.
 */
public class CompanyInfoFragment extends BaseFragment {

    /**
     * Cached root view; when it is already set, onCreateView returns it without inflating again.
     */
    View rootView = null;
    private OnFragmentInteractionListener mListener;

    public CompanyInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onButtonPressed(Uri uri) {
        // With no listener set the Uri is dropped; onDetach nulls the listener so nothing reaches
        // a detached host.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // ButterKnife binding happens only alongside the first inflation, keeping bound fields
        // tied to this single cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_company_info, container, false);
            ButterKnife.bind(this, rootView);

        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
