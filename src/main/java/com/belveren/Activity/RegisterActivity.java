/*
 * Shows the sign-up form and fades it in. On the register button it checks the network, validates
 * the fields in a fixed order, then POSTs the cleaned values built by FormData.Register. The reply
 * is parsed with the gson inherited from BaseActivity into a LoginModel, and its status chooses
 * between a success toast with finish() and an error message. The layout mode is chosen once in
 * onCreate from the wide_screen resource flag.
 */
package com.belveren.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseActivity;
import com.belveren.Helpers.InternetConnection;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.LoginModel;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

/**
 * Registers a new company with its owner (email, password, company name, name, surname) once the
 * user agreement is ticked. On success it returns to the login screen.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.logoImg) ImageView logoImg;
    @BindView(R.id.edtMail) EditText edtMail;
    @BindView(R.id.edtPassword) EditText edtPassword;
    @BindView(R.id.edtCompanyName) EditText edtCompanyName;
    @BindView(R.id.edtName) EditText edtName;
    @BindView(R.id.edtSurname) EditText edtSurname;
    @BindView(R.id.registerBtn) RelativeLayout registerBtn;
    @BindView(R.id.mailArea) RelativeLayout mailArea;
    @BindView(R.id.passArea) RelativeLayout passArea;
    @BindView(R.id.companyNameArea) RelativeLayout companyNameArea;
    @BindView(R.id.nameArea) RelativeLayout nameArea;
    @BindView(R.id.surnameArea) RelativeLayout surnameArea;
    @BindView(R.id.userAgreementArea) RelativeLayout userAgreementArea;
    @BindView(R.id.registerScreen) LinearLayout registerScreen;
    @BindView(R.id.tutorialScreen) LinearLayout tutorialScreen;
    @BindView(R.id.tutorialLayout) RelativeLayout tutorialLayout;
    @BindView(R.id.check) CheckBox check;
    @BindView(R.id.confidentiality_agreement_txt) TextView confidentialityAgreement;
    @BindView(R.id.backBtn) ImageView backBtn;

    /**
     * Tag for the Log.v call in register(). The response handlers log under their own tags.
     */
    public String TAG = "RegisterActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because it looks up the ids in the layout that was
        // just set.
        ButterKnife.bind(this);

        // As on the login screen: wide screens show the tutorial beside the form in fullscreen,
        // other screens only the form, in portrait.
        if (getResources().getBoolean(R.bool.wide_screen)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            tutorialScreen.setVisibility(View.VISIBLE);
            hideBackBar();
        } else {
            changeStatusColor(ContextCompat.getColor(this, R.color.new_login_bg));
            tutorialScreen.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Keeps the soft keyboard hidden when the screen opens. closeKeyboardClick hides it again
        // when requested later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setAnimations();
    }

    /**
     * The logo starts 600 px below its place and every form area starts fully transparent. The
     * helper calls then move the logo from 600 back to 0 and fade each area from 0 to 1, all with
     * a 1000 ms duration.
     */
    private void setAnimations() {
        logoImg.setTranslationY(600);
        View[] fields = {mailArea, passArea, companyNameArea, nameArea, surnameArea, userAgreementArea, registerBtn};
        for (View field : fields) {
            field.setAlpha(0);
        }

        PosaAnimationHelper.translateYAnimation(logoImg, 1000, 20, 600, 0);
        for (View field : fields) {
            PosaAnimationHelper.alphaAnimation(field, 1000, 1020, 0f, 1f);
        }
    }

    /**
     * Fields are checked in order, and only the first failing one is reported. The email needs an
     * "@", a "." and more than 5 characters, the password at least 4 characters after trimming.
     */
    boolean isRegisterFormValid() {
        String titleStr;
        String mail = edtMail.getText().toString();
        if (!mail.contains("@") || !mail.contains(".") || mail.length() <= 5) {
            titleStr = getString(R.string.register_mail_error_title);
        } else if (edtPassword.getText().toString().trim().length() < 4) {
            titleStr = getString(R.string.register_password_error_title);
        } else if (edtCompanyName.getText().toString().trim().equals("")) {
            titleStr = getString(R.string.register_company_name_error_title);
        } else if (edtName.getText().toString().trim().equals("")) {
            titleStr = getString(R.string.error_name_should_not_be_empty_txt);
        } else if (edtSurname.getText().toString().trim().equals("")) {
            titleStr = getString(R.string.register_surname_error_title);
        } else if (!check.isChecked()) {
            titleStr = getString(R.string.register_agreement_error_title);
        } else {
            return true;
        }
        // Reached only when one branch above has set titleStr, so exactly one warning is shown.
        PosaDialog.warning(this, titleStr);
        return false;
    }

    public void register() {
        // Email and password lose every whitespace character, inner ones included. The other three
        // values are only trimmed at the ends.
        String email = edtMail.getText().toString().replaceAll("\\s+", "");
        String password = edtPassword.getText().toString().replaceAll("\\s+", "");
        String companyName = edtCompanyName.getText().toString().trim();
        String name = edtName.getText().toString().trim();
        String surname = edtSurname.getText().toString().trim();

        Log.v(TAG, "apiUrl : " + Api.service_URL_REGISTER);

        // The reply goes to onResponse and network failures go to onErrorResponse. The status code
        // reaches only the third callback, which just logs it.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_REGISTER, FormData.Register(email, password, name, surname, null, companyName), getString(R.string.error_login_message), this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                try {
                    // A parse failure or a null model ends in the catch and is only logged, so the
                    // user sees no message in that case.
                    LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);
                    // Back to the login screen, where the new owner signs in.
                    if (loginModel.getStatus()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.register_success_txt), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        errorMessage(loginModel.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("RegisterResponse", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged. This screen shows nothing to the user for them.
                Log.w("RegisterResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("register", String.valueOf(status));
            }
        });
    }

    @OnClick(R.id.registerBtn)
    public void registerBtnClick() {
        // The network check comes first, so an offline user gets the connection warning even when
        // the form is also invalid.
        if (InternetConnection.isNetworkAvailable()) {
            if (isRegisterFormValid()) register();
        } else {
            PosaDialog.warning(this, getString(R.string.connection_error_txt));
        }
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        finish();
    }

    @OnClick(R.id.closeKeyboard)
    public void closeKeyboardClick() {
        hideKeyboard();
    }
}
