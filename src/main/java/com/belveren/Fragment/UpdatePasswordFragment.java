/*
 * Lets the user enter a current password and a new one twice, and checks the three fields when the
 * update button is tapped. The layout is inflated and bound only in the first onCreateView, and
 * later calls reuse the cached root. The binding class routes the updateBtn click to
 * updateBtnOnClick, which runs validateInput; that method stops at the first failed rule and shows
 * a warning dialog.
 */
package com.belveren.Fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.BaseFragment;
import com.belveren.Helpers.PosaDialog;

public class UpdatePasswordFragment extends BaseFragment {
    /**
     * Cached root view; it is non-null after the first onCreateView, which keeps later calls from
     * inflating and binding again.
     */
    View rootView = null;
    @BindView(R.id.edtCurrentPassword)
    EditText edtCurrentPassword;
    @BindView(R.id.edtNewPassword)
    EditText edtNewPassword;
    @BindView(R.id.edtNewPasswordAgain)
    EditText edtNewPasswordAgain;
    @BindView(R.id.updateBtn)
    TextView updateBtn;
    private OnFragmentInteractionListener mListener;


    public UpdatePasswordFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Forwards the uri only when a listener is set; onDetach resets the listener to null.
     */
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
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating with attachToRoot false leaves attaching to the framework, and binding right
        // after fills the @BindView fields before any click can arrive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
            ButterKnife.bind(this, rootView);
        }

        return rootView;
    }

    @OnClick(R.id.updateBtn)
    public void updateBtnOnClick(){
        validateInput();
    }


    /**
     * Rules are checked in order and the first failure wins. For example, with current "a", new
     * "x" and repeat "y", the first three checks pass and the mismatch warning shows, returning
     * false. Only the exact empty string counts as missing, so a field holding just spaces passes
     * the emptiness checks.
     */
    boolean validateInput() {

        if (edtCurrentPassword.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Mevcut şifrenizi giriniz");
            return false;
        } else if (edtNewPassword.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Yeni şifrenizi giriniz");
            return false;
        } else if (edtNewPasswordAgain.getText().toString().equals("")) {
            PosaDialog.warning(getActivity(), "Yeni şifrenizi tekrar giriniz");
            return false;
        } else if (!edtNewPassword.getText().toString().equals(edtNewPasswordAgain.getText().toString())) {
            PosaDialog.warning(getActivity(), "Yeni Şifreler Aynı Değil");
            return false;
        }

        return true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
