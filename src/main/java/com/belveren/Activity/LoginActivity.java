/*
 * Runs the sign-in screen. Users sign in by email, or by phone number with a country code picked
 * from a dialog. onCreate binds the views, fills the country adapter from a raw JSON resource
 * chosen by the device language, sets up phone-number dash insertion and chooses a two-pane or
 * portrait-only layout. The login button and the keyboard's Enter/Done key both check network
 * availability and validateInput before login() posts the credentials. A successful response is
 * stored by saveData, which opens the next screen and finishes this one; a failed status shows the
 * server's message.
 */
package com.belveren.Activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.Adapter.CountryListAdapter;
import com.belveren.BaseActivity;
import com.belveren.Helpers.InternetConnection;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.PosaAnimationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Country;
import com.belveren.Models.CountryModel;
import com.belveren.Models.LoginModel;
import com.belveren.Models.LoginUser;
import com.belveren.Models.SaveUser;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.countryCode) TextView countryCode;
    @BindView(R.id.loginScreen) LinearLayout loginScreen;
    @BindView(R.id.tutorialScreen) LinearLayout tutorialScreen;
    @BindView(R.id.logoImg) ImageView logoImg;
    @BindView(R.id.edtMail) EditText edtMail;
    @BindView(R.id.edtPassword) EditText edtPassword;
    @BindView(R.id.edtUserPhone) EditText edtUserPhone;
    @BindView(R.id.forgotPasswordBtn) TextView forgotPasswordBtn;
    @BindView(R.id.loginBtn) TextView loginBtn;
    @BindView(R.id.registerBtn) TextView registerBtn;
    @BindView(R.id.mailArea) RelativeLayout mailArea;
    @BindView(R.id.phoneArea) RelativeLayout phoneArea;
    @BindView(R.id.passArea) RelativeLayout passArea;
    @BindView(R.id.tutorialLayout) RelativeLayout tutorialLayout;
    @BindView(R.id.conectEmailBtn) TextView conectEmailBtn;
    @BindView(R.id.conectNumberBtn) TextView conectNumberBtn;
    @BindView(R.id.changeConnectType) LinearLayout changeConnectType;
    /**
     * Reassigned on every countryDialog call to the list inside the newest dialog; it is not bound
     * by ButterKnife.
     */
    RecyclerView countryRecycler;
    int screenWidth;
    int screenHeight;
    CountryListAdapter countryAdapter;
    public String TAG = "LoginActivity";
    /**
     * Set in onCreate so other code can reach the running instance; it keeps pointing at the last
     * created activity.
     */
    public static LoginActivity loginActivity;
    /**
     * Starts empty and is replaced wholesale by loadCountryData; countryDialog indexes into it by
     * adapter position, so its order must match what the adapter shows.
     */
    private List<Country> countries = new ArrayList<>();
    /**
     * Holds the last character of the phone text as it was just before each edit; the phone
     * watcher uses it to tell deleting a dash from typing a digit.
     */
    String lastPhoneDigit = "";
    /**
     * Chooses which field login() and validateInput() read: true for edtMail, false for
     * countryCode plus edtUserPhone; only the two connect buttons change it.
     */
    Boolean useEmailLogin = true;

    private void setAnimations() {
        // The logo starts 600 px below its place and the helper moves it back to 0, while every
        // form control starts fully transparent so it stays hidden until its fade to alpha 1 runs.
        logoImg.setTranslationY(600);

        mailArea.setAlpha(0);
        passArea.setAlpha(0);
        loginBtn.setAlpha(0);
        forgotPasswordBtn.setAlpha(0);
        registerBtn.setAlpha(0);
        changeConnectType.setAlpha(0);

        PosaAnimationHelper.translateYAnimation(logoImg, 1000, 20, 600, 0);

        PosaAnimationHelper.alphaAnimation(mailArea, 1000, 1020, 0, 1);
        PosaAnimationHelper.alphaAnimation(passArea, 1000, 1020, 0, 1);
        PosaAnimationHelper.alphaAnimation(loginBtn, 1000, 1020, 0, 1);
        PosaAnimationHelper.alphaAnimation(forgotPasswordBtn, 1000, 1020, 0, 1);
        PosaAnimationHelper.alphaAnimation(registerBtn, 1000, 1020, 0, 1);
        PosaAnimationHelper.alphaAnimation(changeConnectType, 1000, 1020, 0, 1);
    }

    @OnClick(R.id.logoImg)
    public void logoImgOnClick() {
    }

    boolean validateInput() {
        if (useEmailLogin) {
            if (!edtMail.getText().toString().contains("@") || !edtMail.getText().toString().contains(".") || edtMail.getText().toString().length() <= 5) {
                PosaDialog.warning(this, getString(R.string.register_mail_error_title));
                return false;
            }
        } else {
            if (edtUserPhone.getText().toString().equals("")) {
                PosaDialog.warning(this, getString(R.string.login_phone_error_title));
                return false;
            }
        }

        // This check trims only the ends, while login() strips all whitespace, so a password such
        // as "a b c" passes here with length 5 but is sent as "abc".
        if (edtPassword.getText().toString().trim().length() < 4) {
            PosaDialog.warning(this, getString(R.string.login_password_error_title));
            return false;
        }
        return true;
    }

    @OnClick(R.id.closeKeyboard)
    public void closeKeyboardClick() {
        hideKeyboard();
    }

    @OnClick(R.id.conectEmailBtn)
    public void conectEmailBtnClick() {
        // Marks the email tab with the drawable, clears the phone tab's background and swaps the
        // visible input area, keeping the visible field and useEmailLogin in step.
        conectEmailBtn.setBackgroundResource(R.drawable.menu_bar_left_passive_bg);
        conectEmailBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        conectNumberBtn.setBackgroundColor(0);
        conectNumberBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        mailArea.setVisibility(View.VISIBLE);
        phoneArea.setVisibility(View.GONE);
        useEmailLogin = true;
    }

    @OnClick(R.id.conectNumberBtn)
    public void conectNumberBtnClick() {
        conectEmailBtn.setBackgroundColor(0);
        conectEmailBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        conectNumberBtn.setBackgroundResource(R.drawable.menu_bar_left_passive_bg);
        conectNumberBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        mailArea.setVisibility(View.GONE);
        phoneArea.setVisibility(View.VISIBLE);
        useEmailLogin = false;
    }

    @OnClick(R.id.countryCode)
    public void countryCodeClick() {
        countryDialog();
    }

    public void countryDialog() {
        // Builds a new dialog each time, with no title bar and a transparent window background so
        // only the layout's own shape shows.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTxt = dialog.findViewById(R.id.titleTxt);
        countryRecycler = dialog.findViewById(R.id.countryRecyclerView);
        titleTxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue-Regular.otf"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        countryRecycler.setLayoutManager(linearLayoutManager);
        // Reuses the one adapter filled by loadCountryData, so the list is empty if the country
        // data failed to load.
        countryRecycler.setAdapter(countryAdapter);
        countryRecycler.setHasFixedSize(true);
        countryRecycler.setItemViewCacheSize(20);
        countryRecycler.setDrawingCacheEnabled(true);
        countryRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        countryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, countryRecycler, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks the tapped row up in countries rather than in the adapter, which only
                // works while both hold the same items in the same order.
                String code = countries.get(position).getCode();
                countryCode.setText(code);
                dialog.hide();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        dialog.show();
    }

    @OnClick(R.id.forgotPasswordBtn)
    public void forgotPasswordBtnClick() {
        NavigationHelper.shared.ForgotActivity(this);
    }

    /**
     * Reads the whole raw file into a string, 1024 characters at a time, decoding it as UTF-8. A
     * default language of "tr" picks country_tr and any other picks country_en. Read errors are
     * only printed, leaving a partial or empty string. A parse error is also only printed, leaving
     * countries empty and the adapter unchanged. countryAdapter must already exist, which onCreate
     * ensures by creating it first.
     */
    public void loadCountryData() {
        InputStream inputStream;
        if (Locale.getDefault().getLanguage().equals(("tr"))) {
            inputStream = getResources().openRawResource(R.raw.country_tr);
        } else {
            inputStream = getResources().openRawResource(R.raw.country_en);
        }
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            inputStream.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String settingsResponse = writer.toString();
        Log.w("settingsModelResponse", settingsResponse.toString());
        CountryModel countryModel;
        try {
            countryModel = gson.fromJson(settingsResponse.toString(), CountryModel.class);
            countries = countryModel.getCountries();
            countryAdapter.addAll(countries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In phone mode the identifier joins the country code, without spaces, and the phone digits,
     * without dashes or whitespace, using a single "-". For example "+90" and "555-123-4567"
     * become "+90-5551234567". This value is sent in the same email slot of the login form.
     */
    public void login() {
        String email;

        if(useEmailLogin) {
            email = edtMail.getText().toString();
        } else {
            email = countryCode.getText().toString().replaceAll(" ", "") + "-" + edtUserPhone.getText().toString().replaceAll("-", "").replaceAll("\\s+", "");
        }

        String password = edtPassword.getText().toString().replaceAll("\\s+", "");

        Log.v(TAG, "apiUrl : " + Api.service_URL_LOGIN);

        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_LOGIN, FormData.Login(email, password), getString(R.string.error_login_message), this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                LoginModel loginModel = null;
                try {
                    // A true status stores the user and leaves the screen. A false status shows
                    // the server's message. Any exception while parsing or reading the model is
                    // only logged, so the user sees nothing.
                    loginModel = gson.fromJson(response.toString(), LoginModel.class);
                    if (loginModel.getStatus()){
                        saveData(loginModel);
                    } else {
                        errorMessage(loginModel.getMessage());
                    }
                } catch (Exception e) {
                    Log.w("LoginResponse", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("LoginResponse", error);
            }
        },
        new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("login", String.valueOf(status));
            }
        }
        );
    }

    @OnClick(R.id.loginBtn)
    public void loginBtnClick() {
        if (InternetConnection.isNetworkAvailable()) {
            // validateInput only runs when the network is available; otherwise the connection
            // warning is shown and no input check takes place.
            if (validateInput()) login();
        }
        else PosaDialog.warning(this, getString(R.string.connection_error_txt));
    }

    @OnClick(R.id.registerBtn)
    public void registerBtnClick() {
        NavigationHelper.shared.RegisterActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run right after setContentView and before any bound field is touched, since it
        // assigns every @BindView field and click handler.
        ButterKnife.bind(this);
        loginActivity = this;
        int orientation = getResources().getConfiguration().orientation;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created before loadCountryData runs further down, because that method adds the parsed
        // countries straight into this adapter.
        countryAdapter =new CountryListAdapter(getApplicationContext(), countries);

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(screenWidth / 2, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tutorialLayout.draw(canvas);
        loadCountryData();

        edtUserPhone.addTextChangedListener(new TextWatcher() {

            // Adds a dash when the text reaches 3 or 7 characters, unless the character just
            // before this edit was a dash. Typing "555" appends a dash, giving "555-". Continuing
            // to "555-123" gives "555-123-". Pressing backspace on "555-" leaves 3 characters, but
            // lastPhoneDigit is "-", so the dash is not put back and the user can delete it. The
            // append itself fires the watcher again at length 4, which matches neither rule.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int phoneLength = edtUserPhone.getText().toString().length();
                Log.d("LENGTH", phoneLength + "");
                if (!lastPhoneDigit.equals("-")) {
                    if (phoneLength == 3) {
                        edtUserPhone.append("-");
                    } else if (phoneLength == 7) {
                        edtUserPhone.append("-");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int phoneLength = edtUserPhone.getText().toString().length();
                // With one character or fewer the previous value is kept, so it can be stale when
                // the field is short.
                if (phoneLength > 1) {
                    lastPhoneDigit = edtUserPhone.getText().toString().substring(phoneLength - 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A resource flag decides the layout. On a wide screen the tutorial and login panes are
        // shown side by side in full screen. Otherwise the tutorial is hidden and the screen is
        // locked to portrait with a white status bar and dark status icons.
        if(getResources().getBoolean(R.bool.wide_screen)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            tutorialScreen.setVisibility(View.VISIBLE);
            loginScreen.setVisibility(View.VISIBLE);
            hideBackBar();
        } else {
            changeStatusColor(ContextCompat.getColor(loginActivity, R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            tutorialScreen.setVisibility(View.GONE);
            loginScreen.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setAnimations();

        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Event can be null for soft-keyboard actions, so the null check must come first.
                // Either the Enter key or the Done action runs the same network check, validation
                // and login as the login button.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i(TAG, "Enter pressed");
                    if (InternetConnection.isNetworkAvailable()) {
                        if (validateInput()) login();
                    } else {
                        PosaDialog.warning(loginActivity, getString(R.string.connection_error_txt));
                    }
                }
                return false; // pass on to other listeners.
            }
        });
    }

    /**
     * Copies the response user into a SaveUser, turning the id into a string, and stores it before
     * navigating. finish() closes this screen so Back does not return to it after signing in.
     */
    public void saveData(LoginModel loginModel) {
        LoginUser loginUser = loginModel.getUser();
        SaveUser user = new SaveUser(loginUser.getId().toString(), loginUser.getName(),
                                     loginUser.getSurname(), loginUser.getEmail(),
                                     loginUser.getPhone(), loginUser.getOrganizationName(),
                                     loginUser.getToken(), loginUser.getRole());
        MyPreferenceManager.getInstance(getApplicationContext()).storeUser(user);
        NavigationHelper.shared.LaunchActivity(this);
        finish();
    }
}
