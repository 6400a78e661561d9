/*
 * Lets the user choose between the admin dashboard and the staff tables screen. Each choice opens
 * its screen through NavigationHelper and then finishes this one.
 */
package com.belveren.Activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.BaseActivity;
import com.belveren.Helpers.NavigationHelper;

public class ChangeScreenActivity extends BaseActivity {


    @BindView(R.id.adminScreen)
    RelativeLayout adminScreen;

    @BindView(R.id.staffScreen)
    RelativeLayout staffScreen;

    @OnClick(R.id.adminScreen)
    public void adminScreenClick() {
        NavigationHelper.shared.DashboardActivity(this);
        // Finishing removes the chooser from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_screen);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.staffScreen)
    public void staffScreenClick() {
        NavigationHelper.shared.TablesActivity(this);
        finish();
    }

}
