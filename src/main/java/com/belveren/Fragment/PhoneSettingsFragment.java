package com.belveren.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.BaseFragment;

/**
 * Phone settings screen: signs the user out.
 */
public class PhoneSettingsFragment extends BaseFragment {

    View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_phone_settings, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick(R.id.logoutAppBtn)
    public void logoutAppBtnClick() {
        AppController.getInstance().logout();
    }
}
