/*
 * Shows the logged-in user's name, role and photo from locally stored data, and sends the three
 * buttons to password change, logout and back. Nothing is fetched from the server here.
 */
package com.belveren.Activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.belveren.AppController;
import com.belveren.BaseActivity;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.QuantityHelper;
import com.belveren.Models.SaveUser;
import com.belveren.Models.User;
import com.bumptech.glide.Glide;

/**
 * "My account": who is logged in, with buttons to change the password and to log out.
 */
public class StaffUserActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; every id must exist in activity_staff_user, or
     * binding fails.
     */
    @BindView(R.id.logoutAppBtn)
    RelativeLayout logoutAppBtn;
    @BindView(R.id.tab_name)
    TextView pageName;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.userImage)
    ImageView userImage;
    @BindView(R.id.fullName)
    TextView fullName;
    @BindView(R.id.roleTxt)
    TextView roleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_user);
        // Must come after setContentView, since the annotated views are looked up in the layout
        // just set.
        ButterKnife.bind(this);

        changeStatusColor(ContextCompat.getColor(this, R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        pageName.setText("Hesabım");

        // The user saved in preferences; its role code is turned into display text by
        // QuantityHelper.getRoleForCode.
        SaveUser user = MyPreferenceManager.getInstance(this).getUser();
        fullName.setText(user.getName() + " " + user.getSurname());
        roleTxt.setText(QuantityHelper.getRoleForCode(user.getRole()));

        // The photo is known only when the user list has been cached (the owner's phone);
        // otherwise the plain user icon is shown.
        User cachedUser = QuantityHelper.getCurrentUser(Long.valueOf(user.getId()));
        // Both checks are needed: with no cached entry for this id, or an entry without an image
        // URL, the screen falls back to the icon.
        if (cachedUser != null && cachedUser.getImageUrl() != null) {
            Glide.with(this).load(cachedUser.getImageUrl()).into(userImage);
        } else {
            userImage.setImageResource(R.drawable.ic_profile_user_icon);
        }
    }

    @OnClick(R.id.changePasswordBtn)
    public void changePasswordBtnClick() {
        NavigationHelper.shared.ChangePasswordActivity(this);
    }

    @OnClick(R.id.logoutAppBtn)
    public void logoutAppBtnClick() {
        // Clears the session and starts the login screen in a cleared task, which also removes
        // this screen.
        AppController.getInstance().logout();
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        // Returns to the screen underneath without changing anything.
        finish();
    }
}
