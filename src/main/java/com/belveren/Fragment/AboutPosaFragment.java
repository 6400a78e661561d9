/*
 * Hosts the about screen: onCreateView inflates fragment_about_posa once and binds it with
 * ButterKnife, and onButtonPressed forwards a Uri to an optional listener.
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
 * Fragment that shows the about screen.
 */
public class AboutPosaFragment extends BaseFragment {

    /**
     * Cached root view; once set, later onCreateView calls return it instead of inflating again.
     */
    View rootView = null;
    private OnFragmentInteractionListener mListener;

    public AboutPosaFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onButtonPressed(Uri uri) {
        // Without a listener the press is ignored; onDetach clears the listener so no call reaches
        // a host after detaching.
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

        // Binding runs only with the first inflation, so the bound fields always refer to this
        // cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_about_posa, container, false);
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
