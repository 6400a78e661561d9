/*
 * Lets the user stored in preferences change their password. The button handler validates the
 * three fields, and only if they pass does it send a PUT to the user service with the current
 * password, the new password and the stored user id. The response is parsed into ResponseMessages.
 * A true status shows a success dialog and any other status goes to errorMessage, while network
 * errors and parse failures are only logged.
 */
package com.belveren.Activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseActivity;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.currentPasswordTxt)
    EditText currentPasswordTxt;

    @BindView(R.id.newPasswordTxt)
    EditText newPasswordTxt;

    @BindView(R.id.newPasswordAgainTxt)

    EditText newPasswordAgainTxt;

    @BindView(R.id.changePasswordBtn)

    RelativeLayout changePasswordBtn;

    @BindView(R.id.tab_name)
    TextView pageName;

    ChangePasswordActivity activity = null;

    public String TAG = "ChangePasswordActivity";

    /**
     * Filled in onCreate from the stored user and sent with every change request.
     */
    Long userId = null;


    /**
     * Checks in order and reports only the first failure. Each field must have at least four
     * characters after trimming, and then the two new passwords must match exactly, untrimmed. For
     * example, 'abcd ' and 'abcd' both pass the length check but fail the match.
     */
    boolean validateInputs() {

        String message = null;
        if (currentPasswordTxt.getText().toString().trim().length() < 4) {
            message = "Şu anki Şifrenizi Girin";
        } else if (newPasswordTxt.getText().toString().trim().length() < 4) {
            message = "Yeni Şifrenizi Girin";
        } else if (newPasswordAgainTxt.getText().toString().trim().length() < 4) {
            message = "Yeni Şifrenizi Tekrar Girin";
        } else if (!newPasswordTxt.getText().toString().equals(newPasswordAgainTxt.getText().toString()))
            message = "Yeni Şifreler Uyuşmuyor";
        else
            return true;
        PosaDialog.warning(this, message);
        return false;
    }


    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        finish();
    }

    public void changePassword() {

        // replaceAll removes every space, not only outer ones, so 'ab cd' is sent as 'abcd'.
        // Validation measured the trimmed text, so the value sent can be shorter than the one
        // checked.
        String currentPassword = currentPasswordTxt.getText().toString().replaceAll(" ", "");
        String newPassword = newPasswordTxt.getText().toString().replaceAll(" ", "");

        Log.v(TAG, "apiUrl : " + Api.service_URL_USER);

        ApiRequest.getInstance().fetch(true, Request.Method.PUT,
                Api.service_URL_USER,
                FormData.ChangePassword(currentPassword, newPassword, userId),
                getString(R.string.error_login_message),
                this,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {

                        Log.v("changePassword", response.toString());
                        try {

                            // gson is not declared in this class and comes from BaseActivity. If
                            // the body cannot be parsed, the exception is caught and only logged,
                            // so the user sees no dialog.
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            if (responseMessages.getStatus())
                                successChangePass(responseMessages.getMessage());
                            else
                                errorMessage(responseMessages.getMessage());


                        } catch (Exception e) {
                            Log.w("changePassword", String.valueOf(e.getMessage()));
                        }

                    }
                }
                , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        Log.v("changePassword", String.valueOf(e.getMessage()));

                    }
                }
                , new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int apiStatus) {
                        Log.v("changePassword", apiStatus + "");

                    }
                });
    }


    @OnClick(R.id.changePasswordBtn)
    public void changePasswordBtnClick() {
        if (validateInputs())
            changePassword();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // bind must follow setContentView, because it looks the views up in that content. Every
        // @BindView field stays null until this call.
        ButterKnife.bind(this);

        activity = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        pageName.setText("Şifreni Güncelle");

        backBtn.setVisibility(View.VISIBLE);

        // A white status bar is paired with the light-status-bar flag so that the bar's icons are
        // drawn dark and stay visible.
        changeStatusColor(ContextCompat.getColor(activity,R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        userId = Long.valueOf(MyPreferenceManager.getInstance(this).getUser().getId());

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("onResume", "onResumeStart");
    }


    /**
     * Called from the response listener only when the server reports a true status.
     */
    public void successChangePass(String message) {
        PosaDialog.success(this, message);
    }

}
