/*
 * Lets the user choose tablet or phone mode. Either button stores the string "tablet" or "phone"
 * through MyPreferenceManager, starts the launch flow again through NavigationHelper, and finishes
 * this activity so that Back does not return to the choice.
 */
package com.belveren.Activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.BaseActivity;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;

/**
 * Asks once whether this device is used as a tablet or as a phone. The choice is stored and the
 * launch screen runs again with it.
 */
public class SelectDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.selectTabletBtn)
    public void selectTabletBtnOnClick() {
        selectDevice("tablet");
    }

    @OnClick(R.id.selectPhoneBtn)
    public void selectPhoneBtnOnClick() {
        selectDevice("phone");
    }

    private void selectDevice(String device) {
        MyPreferenceManager.getInstance(getApplicationContext()).setSelectDevice(device);
        NavigationHelper.shared.LaunchActivity(this);
        finish();
    }
}
