/*
 * Gives fragments the same helpers as the activities. They go through getActivity, so the helpers
 * work only while the fragment is attached.
 */
package com.belveren;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belveren.Helpers.PosaDialog;
import com.google.gson.Gson;

/**
 * Base of every fragment: a shared Gson, the error/success dialogs, and the navigation of the
 * hosting activity when it offers one (the phone screen pushes fragments onto its tab stack).
 */
public class BaseFragment extends Fragment {

    public Gson gson = new Gson();

    /**
     * Set in onAttach only when the host implements FragmentNavigation. It stays null otherwise,
     * and a push through it would then throw.
     */
    public FragmentNavigation mFragmentNavigation;

    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check lets any activity host these fragments, whether or not it has a
        // navigation stack.
        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
    }

    public void errorMessage(String message) {
        PosaDialog.error(getActivity(), message);
    }

    public void successMessage(String message) {
        PosaDialog.success(getActivity(), message);
    }

    public void hideKeyboard() {
        // Uses the host window's token, like BaseActivity.hideKeyboard, so the fragment need not
        // own the focused view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public void txtBold(TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/BebasNeue-Regular.otf"));
    }
}
