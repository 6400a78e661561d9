/*
 * Calls AppController's logout() when the logoutAppBtn click bound by its view binding reaches
 * logoutAppBtnClick().
 */
package com.belveren.Fragment;

import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.BaseFragment;

/**
 * Phone settings screen: signs the user out. Nothing creates or shows it; only its view binding
 * calls it, so it has no view of its own.
 */
public class PhoneSettingsFragment extends BaseFragment {

    @OnClick(R.id.logoutAppBtn)
    public void logoutAppBtnClick() {
        AppController.getInstance().logout();
    }
}
