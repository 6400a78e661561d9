/*
 * A fragment that inflates fragment_user_update and binds it once, caching the root so later
 * onCreateView calls return the same view. Its listener callback runs only when mListener is
 * non-null.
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

public class UserUpdateFragment extends BaseFragment {

    View rootView = null;
    private OnFragmentInteractionListener mListener;

    public UserUpdateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach makes onButtonPressed a no-op once the fragment leaves
        // its activity.
        mListener = null;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        // The null check limits inflation and binding to the first call, so a fragment whose view
        // is created again gets the same root back.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_user_update, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
