/*
 * Runs the password-reset screen: it inflates the layout, binds views with ButterKnife, adapts the
 * window to wide or narrow screens and animates the logo, mail field and send button into view.
 * Tapping send checks that the mail field is not empty, then strips whitespace from the address
 * and posts it to the forgot-password endpoint through the shared ApiRequest. A successful reply
 * shows a toast and closes the activity, and an unsuccessful one shows the server's message. Parse
 * and network errors are only logged. The back button closes the screen, and a separate area hides
 * the keyboard.
 */
package com.belveren.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseActivity;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import org.json.JSONObject;

public class ForgotActivity extends BaseActivity {

    /**
     * Set in onCreate to the most recently created instance, and used there as the Context for the
     * colour lookup.
     */
    public static ForgotActivity forgotActivity;

    @BindView(R.id.logoImg)
    ImageView logoImg;
    @BindView(R.id.edtMail)
    EditText edtMail;
    @BindView(R.id.sendMailBtn)
    RelativeLayout sendMailBtn;
    @BindView(R.id.mailArea)
    RelativeLayout mailArea;
    @BindView(R.id.tutorialScreen)
    LinearLayout tutorialScreen;
    @BindView(R.id.loginScreen)
    LinearLayout loginScreen;

    @BindView(R.id.tutorialLayout)
    RelativeLayout tutorialLayout;

    public String TAG = "LoginActivity";
    int screenWidth;
    int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        // Must follow setContentView so the @BindView ids resolve in the inflated layout.
        ButterKnife.bind(this);
        forgotActivity = this;
        int orientation = getResources().getConfiguration().orientation;

        // StrictMode exists from API level 9; this policy permits all operations, including disk
        // and network access, on the main thread.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth =  displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        Bitmap bitmap = Bitmap.createBitmap(screenWidth / 2, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tutorialLayout.draw(canvas);

        // The boolean resource is chosen by device configuration: wide screens go fullscreen and
        // show the tutorial pane beside the form, others colour the status bar and hide that pane.
        if (getResources().getBoolean(R.bool.wide_screen)) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            tutorialScreen.setVisibility(View.VISIBLE);
        } else {
            changeStatusColor(ContextCompat.getColor(forgotActivity, R.color.new_login_bg));
            tutorialScreen.setVisibility(View.GONE);
        }

        loginScreen.setVisibility(View.VISIBLE);

        // Keeps the soft keyboard hidden when the window gains focus, even though the mail field
        // is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setAnimations();
    }

    @OnClick(R.id.closeKeyboard)
    public void closeKeyboardClick() {
        hideKeyboard();
    }

    private void setAnimations() {
        // Start values are applied directly, so the logo sits 600 pixels lower and the form is
        // invisible before the helper animations begin, avoiding a frame drawn at the final
        // position.
        logoImg.setTranslationY(600);
        mailArea.setAlpha(0);
        sendMailBtn.setAlpha(0);

        PosaAnimationHelper.translateYAnimation(logoImg, 1000, 20, 600, 0);
        PosaAnimationHelper.alphaAnimation(mailArea, 1000, 1020, 0f, 1f);
        PosaAnimationHelper.alphaAnimation(sendMailBtn, 1000, 1020, 0f, 1f);
    }

    public void forgotPasswordResponse() {
        String email;
        email = edtMail.getText().toString().replaceAll("\\s+","");

        final String apiUrl = Api.service_URL_FORGOT;

        Log.v(TAG, "apiUrl : "+apiUrl);

        JSONObject params = FormData.ForgotPassword(email);

        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, params, getString(R.string.error_login_message), this,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("LoginResponse", response.toString());
                        try {
                            // Any exception from parsing or reading the reply is caught below and
                            // only logged, so the user gets no feedback in that case.
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            if (responseMessages.getSuccess()) {
                                Toast.makeText(getApplicationContext(), getString(R.string.new_password_send_mail_txt), Toast.LENGTH_SHORT).show();
                                // The screen closes only after the server reports success; on
                                // failure it stays open for another try.
                                finish();
                            } else {
                                errorMessage(responseMessages.getMessage());
                            }
                        } catch (Exception e) {
                            Log.w("LoginResponse", String.valueOf(e.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError response) {
                        // Failures reaching the server are only logged here.
                        Log.w("LoginResponse", response);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int value) {
                        Log.v("forgotPasswordResponse", "" + value);
                    }
                });
    }

    boolean validateMail() {
        // Only an exactly empty field is rejected; input made only of spaces passes and becomes an
        // empty address after forgotPasswordResponse strips whitespace.
        if (edtMail.getText().toString().equals("")) {
            PosaDialog.warning(ForgotActivity.this, getString(R.string.register_mail_error_title));
            return false;
        }
        return true;
    }

    @OnClick(R.id.backBtn)
    public void backBtnClick() {
        finish();
    }

    @OnClick(R.id.sendMailBtn)
    public void sendMailBtnClick() {
        // The request is sent only after validation passes, so an empty field shows a warning
        // dialog and makes no network call.
        if(validateMail()) {
            forgotPasswordResponse();
        }
    }
    @Override
    public void changeStatusColor(int color){
        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep their
        // default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(color);
        }
    }
}
