/*
 * Shows the staff sales report layout, inflated and bound once and then reused from rootView.
 * onButtonPressed forwards a Uri to mListener only when a listener is set, and onDetach clears
 * that listener. onAttach only calls the superclass.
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

public class StaffSalesReportFragment extends BaseFragment {

    View rootView = null;

    private OnFragmentInteractionListener mListener;

    /**
     * Callback a host can implement to receive a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_report_staff_sales,container,false);
            ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    public StaffSalesReportFragment() {
    }

    /**
     * The null check makes this a no-op whenever no listener is set, including after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach keeps the fragment from holding a reference to a host it
        // is no longer attached to.
        mListener = null;
    }
}
