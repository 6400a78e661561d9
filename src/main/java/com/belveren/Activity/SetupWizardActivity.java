/*
 * Runs a three-step setup wizard for an organization, driven by the shared `step` field that
 * changeSlider, nextBtnClick and skipBtnClick all read. One second after onCreate, the current
 * account is fetched and the organization's three wizard flags choose the step to show. Step 1
 * sends company type, phone and currency with a PUT, while steps 2 and 3 POST a staff or kitchen
 * user and then mark that step done through changeSetupOtherPage. The step number advances only
 * inside successful server callbacks. Country codes and currencies come from language-specific raw
 * JSON resources shown in picker dialogs, and finishing step 3 shows a success view before moving
 * on.
 */
package com.belveren.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.belveren.Adapter.MoneyListAdapter;
import com.belveren.BaseActivity;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Helpers.PosaDialog;
import com.belveren.Helpers.RecyclerItemClickListener;
import com.belveren.Models.Country;
import com.belveren.Models.CountryModel;
import com.belveren.Models.LoginModel;
import com.belveren.Models.Organization;
import com.belveren.Models.ResponseMessages;
import com.belveren.Models.Symbol;
import com.belveren.Models.SymbolModel;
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

public class SetupWizardActivity extends BaseActivity {
    private static final String TAG = "SetupWizardActivity";
    /**
     * Delay in milliseconds before setActivity runs, so the first redraw and the account request
     * start one second after onCreate.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    /**
     * Filled by saveMeData from the account response and null until that response is parsed.
     */
    Organization organization;
    /**
     * Self reference assigned in onCreate and used as the context for requests, dialogs and
     * navigation, so it must be set before any of those run.
     */
    SetupWizardActivity activity;
    @BindView(R.id.nextBtn)
    RelativeLayout nextBtn;
    /**
     * Not bound by ButterKnife because it lives in the dialog layout; countryDialog reassigns it
     * each time the dialog is built.
     */
    RecyclerView countryRecyclerView;
    CountryListAdapter countryAdapter;
    RecyclerView moneyRecyclerView;
    MoneyListAdapter moneyAdapter;
    @BindView(R.id.secondStepLayout)
    RelativeLayout secondStepLayout;
    @BindView(R.id.setupLayout)
    RelativeLayout setupLayout;
    @BindView(R.id.skipBtn)
    RelativeLayout skipBtn;
    @BindView(R.id.sliderOneBtn)
    ImageView sliderOneBtn;
    @BindView(R.id.sliderThreeBtn)
    ImageView sliderThreeBtn;
    @BindView(R.id.sliderTwoBtn)
    ImageView sliderTwoBtn;
    @BindView(R.id.successLayout)
    RelativeLayout successLayout;
    @BindView(R.id.thirdStepLayout)
    RelativeLayout thirdStepLayout;
    @BindView(R.id.txtMoneyType)
    TextView txtMoneyType;
    @BindView(R.id.txtWizard)
    TextView txtWizard;
    @BindView(R.id.imageArea)
    RelativeLayout imageArea;
    @BindView(R.id.inputLayout)
    LinearLayout inputLayout;
    @BindView(R.id.firstStepLayout)
    RelativeLayout firstStepLayout;
    @BindView(R.id.edtCompanyType)
    EditText edtCompanyType;
    @BindView(R.id.edtCompanyPhone)
    EditText edtCompanyPhone;
    @BindView(R.id.edtStaffName)
    EditText edtStaffName;
    @BindView(R.id.edtStaffSurname)
    EditText edtStaffSurname;
    @BindView(R.id.edtStaffPhone)
    EditText edtStaffPhone;
    @BindView(R.id.edtStaffPassword)
    EditText edtStaffPassword;
    @BindView(R.id.edtKitchenName)
    EditText edtKitchenName;
    @BindView(R.id.edtKitchenSurname)
    EditText edtKitchenSurname;
    @BindView(R.id.edtKitchenPhone)
    EditText edtKitchenPhone;
    @BindView(R.id.edtKitchenPassword)
    EditText edtKitchenPassword;
    @BindView(R.id.countryCode1)
    TextView countryCode1;
    @BindView(R.id.countryCode2)
    TextView countryCode2;
    @BindView(R.id.countryCode3)
    TextView countryCode3;
    /**
     * Current wizard step, 1 to 3. It is changed by saveMeData and by server callbacks, never by
     * the buttons directly.
     */
    int step = 1;
    /**
     * Last character of a phone field before an edit. It is shared by all three phone watchers and
     * is only updated when the field holds more than one character.
     */
    String previousChar = "";
    /**
     * Replaced by loadCountryData with the parsed list; the picker's tap handler indexes this
     * field by adapter position.
     */
    private List<Country> countries = new ArrayList<>();
    private List<Symbol> symbols = new ArrayList<>();

    /**
     * Maps the flags to a step: flag 1 false gives step 1; flag 1 true and flag 2 false gives step
     * 2; flags 1 and 2 true and flag 3 false gives step 3. When all three are true, step keeps its
     * current value. The view is then redrawn for the chosen step.
     */
    private void saveMeData(LoginModel loginModel) {
        organization = loginModel.getOrganization();
        if (organization.getSettings().getSetupWizard1()) {
            if (organization.getSettings().getSetupWizard2() == false) {
                step = 2;
            } else if (organization.getSettings().getSetupWizard3() == false) {
                step = 3;
            }
        } else {
            step = 1;
        }
        changeSlider();
    }

    /**
     * Draws the current step right away (step 1 at startup), then asks the server, whose answer
     * may redraw a later step.
     */
    private void setActivity() {
        changeSlider();
        checkSetupWizard();
    }

    /**
     * Builds the company phone as the country code with spaces removed, a hyphen, then the typed
     * number with hyphens and whitespace stripped. Sends it with the company type and currency
     * code as a PUT. Only a response whose success flag is true moves to step 2; failures and
     * parse errors are just logged and leave step 1 on screen.
     */
    public void addCompanyInfo() {
        //remove Spaces from country code
        String companyCountryCode = countryCode1.getText().toString().replaceAll(" ", "");
        String companyPhoneFixedStr = edtCompanyPhone.getText().toString();
        //Remove "-" from input
        String companyPhoneStr = companyPhoneFixedStr.replaceAll("-", "");
        //replace whitespace with nothing
        companyPhoneStr = companyPhoneStr.replaceAll("\\s+", "");
        // Example: a code "+1" and typed "555-123-4567" give "+1-5551234567", since the hyphens
        // the watcher inserted are removed above.
        companyPhoneStr = companyCountryCode + "-" + companyPhoneStr;

        String companyTypeStr = edtCompanyType.getText().toString();
        String moneyTypeStr = txtMoneyType.getText().toString();

        String apiUrl = Api.service_URL_SETUP_WIZARD;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.setupFirstStep(null, "1", companyTypeStr, companyPhoneStr, moneyTypeStr), getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addCompanyInfo", response.toString());
                try {
                    ResponseMessages res = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (res.getSuccess()) {
                        step = 2;
                        // The skip button only acts on steps 2 and 3 (see skipBtnClick), and it is
                        // revealed here once step 1 is saved.
                        skipBtn.setVisibility(View.VISIBLE);
                        changeSlider();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("addCompanyInfo", String.valueOf(e.getMessage()));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addCompanyInfo", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int position) {
                Log.v("addCompanyInfo", "" + position);
            }
        });
    }

    /**
     * Uses countryCode3 for the prefix, with the same phone normalization as addCompanyInfo, and
     * creates a user with role "kitchen". On success it sends a second request marking step 3
     * done. If that second request fails, the user remains created while the wizard stays on step
     * 3.
     */
    public void addKitchen() {
        //remove Spaces from country code
        String kitchenCountryCode = countryCode3.getText().toString().replaceAll(" ", "");
        String kitchenPhone = edtKitchenPhone.getText().toString();
        //Remove "-" from input
        String kitchenPhonePhoneStr = kitchenPhone.replaceAll("-", "");
        //replace whitespace with nothing
        kitchenPhonePhoneStr = kitchenPhonePhoneStr.replaceAll("\\s+", "");
        kitchenPhonePhoneStr = kitchenCountryCode + "-" + kitchenPhonePhoneStr;

        String nameStr = edtKitchenName.getText().toString();
        String surnameStr = edtKitchenSurname.getText().toString();
        String passwordStr = edtKitchenPassword.getText().toString();

        String apiUrl = Api.service_URL_USERS;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.addUserForm(nameStr, surnameStr, "", kitchenPhonePhoneStr, passwordStr, "kitchen", true), getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.v("addKitchen", response.toString());
                try {
                    ResponseMessages res = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (res.getSuccess()) {
                        changeSetupOtherPage("3");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("addKitchen", String.valueOf(e.getMessage()));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addKitchen", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int position) {
                Log.v("addKitchen", "" + position);
            }
        });
    }

    /**
     * Uses countryCode2 for the prefix and role "staff". On success it calls
     * changeSetupOtherPage("2"), which advances to step 3 only if that request also succeeds.
     */
    public void addStaff() {
        //remove Spaces from country code
        String staffCountryCode = countryCode2.getText().toString().replaceAll(" ", "");
        String staffPhone = edtStaffPhone.getText().toString();
        //Remove "-" from input
        String StaffPhonePhoneStr = staffPhone.replaceAll("-", "");
        //replace whitespace with nothing
        StaffPhonePhoneStr = StaffPhonePhoneStr.replaceAll("\\s+", "");
        StaffPhonePhoneStr = staffCountryCode + "-" + StaffPhonePhoneStr;

        String nameStr = edtStaffName.getText().toString();
        String surnameStr = edtStaffSurname.getText().toString();
        String passwordStr = edtStaffPassword.getText().toString();
        String apiUrl = Api.service_URL_USERS;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.POST, apiUrl, FormData.addUserForm(nameStr, surnameStr, "", StaffPhonePhoneStr, passwordStr, "staff", true), getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("addStaff", response.toString());
                try {
                    ResponseMessages res = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (res.getSuccess()) {
                        changeSetupOtherPage("2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("addStaff", String.valueOf(e.getMessage()));
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("addStaff", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int position) {
                Log.v("addStaff", "" + position);
            }
        });
    }

    /**
     * Sends a PUT marking the given step done. On success, "2" moves to step 3 and redraws, while
     * "3" swaps the setup view for the success view and schedules the next screen. Any other value
     * sends the request but changes nothing on screen. It is reached both after a user is created
     * and directly from the skip button.
     */
    public void changeSetupOtherPage(final String type) {
        String apiUrl = Api.service_URL_SETUP_WIZARD;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.PUT, apiUrl, FormData.setupOtherStep(type), getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("changeSetupOtherPage", response.toString());
                try {
                    ResponseMessages res = gson.fromJson(response.toString(), ResponseMessages.class);
                    if (res.getSuccess()) {
                        if (type.equals("2")) {
                            step = 3;
                            changeSlider();
                        } else if (type.equals("3")) {
                            setupLayout.setVisibility(View.GONE);
                            successLayout.setVisibility(View.VISIBLE);
                            onStartService();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("changeSetupOtherPage", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("changeSetupOtherPage", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int position) {
                Log.v("changeSetupOtherPage", "" + position);
            }
        });
    }

    /**
     * Resets all three dots to grey and hides all step layouts, then marks earlier steps green and
     * the current one black, and shows its layout and heading. Example: step 3 gives green, green,
     * black. A step outside 1 to 3 leaves every layout hidden and the heading unchanged.
     */
    public void changeSlider() {
        sliderOneBtn.setImageResource(R.drawable.ic_circle_grey);
        sliderTwoBtn.setImageResource(R.drawable.ic_circle_grey);
        sliderThreeBtn.setImageResource(R.drawable.ic_circle_grey);

        firstStepLayout.setVisibility(View.GONE);
        secondStepLayout.setVisibility(View.GONE);
        thirdStepLayout.setVisibility(View.GONE);

        switch (step) {
            case 1:
                sliderOneBtn.setImageResource(R.drawable.ic_circle_black);
                firstStepLayout.setVisibility(View.VISIBLE);
                txtWizard.setText(getString(R.string.welcome_to_the_installation_guide));
                break;
            case 2:
                sliderOneBtn.setImageResource(R.drawable.ic_circle_green);
                sliderTwoBtn.setImageResource(R.drawable.ic_circle_black);
                secondStepLayout.setVisibility(View.VISIBLE);
                txtWizard.setText(getString(R.string.add_service_person));
                break;
            case 3:
                sliderOneBtn.setImageResource(R.drawable.ic_circle_green);
                sliderTwoBtn.setImageResource(R.drawable.ic_circle_green);
                sliderThreeBtn.setImageResource(R.drawable.ic_circle_black);
                thirdStepLayout.setVisibility(View.VISIBLE);
                txtWizard.setText(getString(R.string.add_kitchen_staff));
                break;
        }
    }

    @Override
    public void changeStatusColor(int color) {
        // Window.setStatusBarColor exists from API 21, so older devices skip the call and keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(color);
        }
    }

    /**
     * Fetches the current account with a GET. A true status passes the model to saveMeData, and a
     * false one opens the login screen. Parse errors fall into an empty catch, so the wizard stays
     * on whatever step is shown; network errors are only logged.
     */
    public void checkSetupWizard() {
        String apiUrl = Api.service_URL_ME;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, apiUrl, null, getString(R.string.error_occured_try_again_later_txt), activity, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("MeResponse", response.toString());
                try {
                    LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);
                    if (loginModel.getStatus()) {
                        saveMeData(loginModel);
                    } else {
                        NavigationHelper.shared.LoginActivity(activity);
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("MeResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int position) {
                Log.v("checkSetupWizard", "" + position);
            }
        });
    }

    /**
     * All three code fields open the same picker, and a choice is written to all of them (see
     * countryDialog).
     */
    @OnClick(R.id.countryCode1)
    public void countryCode1Click() {
        countryDialog();
    }

    @OnClick(R.id.countryCode2)
    public void countryCode2Click() {
        countryDialog();
    }

    @OnClick(R.id.countryCode3)
    public void countryCode3Click() {
        countryDialog();
    }

    /**
     * Builds a new dialog on each call and attaches the shared countryAdapter to the dialog's
     * list. A tap looks up the code at that position in countries and writes it to all three code
     * fields, so the company, staff and kitchen phones share one prefix. The dialog is hidden
     * rather than dismissed, and a long press does nothing.
     */
    public void countryDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTxt = (TextView) dialog.findViewById(R.id.titleTxt);
        countryRecyclerView = (RecyclerView) dialog.findViewById(R.id.countryRecyclerView);
        // The typeface is loaded from assets again every time the dialog is opened.
        titleTxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue-Regular.otf"));
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        countryRecyclerView.setLayoutManager(verticalLayoutManager);
        countryRecyclerView.setAdapter(countryAdapter);
        countryRecyclerView.setHasFixedSize(true);
        countryRecyclerView.setItemViewCacheSize(20);
        countryRecyclerView.setDrawingCacheEnabled(true);
        countryRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        countryRecyclerView.addOnItemTouchListener(new
                RecyclerItemClickListener(activity, countryRecyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        String country = countries.get(position).getCode();
                        countryCode1.setText(country);
                        countryCode2.setText(country);
                        countryCode3.setText(country);
                        dialog.hide();
                    }

                    @Override
                    public void onLongItemClick(View v, int position) {

                    }
                }));
        dialog.show();
    }

    /**
     * Validates only the form of the current step and sends its request when valid; an invalid
     * form has already shown a warning from the validator.
     */
    @OnClick(R.id.nextBtn)
    public void nextBtnClick() {
        if (step == 1) {
            if (isInfoFormValid()) {
                addCompanyInfo();
            }
        } else if (step == 2) {
            if (isStaffFormValid()) {
                addStaff();
            }
        } else if (step == 3) {
            if (isKitchenFormValid()) {
                addKitchen();
            }
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_guide);
        ButterKnife.bind(this);
        hideKeyboard();
        activity = this;
        // Both adapters start with the initial empty lists; loadCountryData and loadMoneyData fill
        // them through addAll.
        countryAdapter = new CountryListAdapter(activity.getApplicationContext(), countries);
        moneyAdapter = new MoneyListAdapter(activity.getApplicationContext(), symbols);
        if (getResources().getBoolean(R.bool.wide_screen)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            imageArea.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            hideBackBar();
        } else {
            changeStatusColor(ContextCompat.getColor(activity, R.color.phone_activity_bg));
            imageArea.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Auto-inserts hyphens. Example: with "55" typed, typing "5" records previousChar "5", and
        // the length reaches 3, so "-" is appended giving "555-". Likewise "555-123" becomes
        // "555-123-". Backspacing "555-" to "555" records "-", so no hyphen is added back. The
        // append fires this watcher again, and at length 4 or 8 nothing more is added.
        edtCompanyPhone.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int textlength = edtCompanyPhone.getText().toString().length();
                if (textlength > 1) {
                    previousChar = edtCompanyPhone.getText().toString().substring(textlength - 1);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textlength = edtCompanyPhone.getText().toString().length();
                Log.d("LENGTH", "" + textlength);
                if (!previousChar.equals("-") && (textlength == 3 || textlength == 7)) {
                    edtCompanyPhone.append("-");
                }
            }
        });
        // Same hyphen insertion for the staff phone, sharing previousChar with the other two
        // watchers.
        edtStaffPhone.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int textlength = edtStaffPhone.getText().toString().length();
                if (textlength > 1) {
                    previousChar = edtStaffPhone.getText().toString().substring(textlength - 1);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textlength = edtStaffPhone.getText().toString().length();
                Log.d("LENGTH", "" + textlength);
                if (!previousChar.equals("-") && (textlength == 3 || textlength == 7)) {
                    edtStaffPhone.append("-");
                }
            }
        });
        // Same hyphen insertion for the kitchen phone.
        edtKitchenPhone.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int textlength = edtKitchenPhone.getText().toString().length();
                if (textlength > 1) {
                    previousChar = edtKitchenPhone.getText().toString().substring(textlength - 1);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textlength = edtKitchenPhone.getText().toString().length();
                Log.d("LENGTH", "" + textlength);
                if (!previousChar.equals("-") && (textlength == 3 || textlength == 7)) {
                    edtKitchenPhone.append("-");
                }
            }
        });
        loadCountryData();
        loadMoneyData();
        // Waits SPLASH_DISPLAY_LENGTH before the first redraw and account request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setActivity();
            }
        }, SPLASH_DISPLAY_LENGTH);

    }

    /**
     * Picks the Turkish resource when the device language code is "tr" and English otherwise. It
     * reads the whole file into a string in 1024-character chunks and parses it as a CountryModel,
     * then replaces countries and adds them to the adapter. Read errors are printed, and parsing
     * continues with whatever text was read.
     */
    public void loadCountryData() {
        InputStream inputStream;
        if (java.util.Locale.getDefault().getLanguage().equals("tr")) {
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
        // After a failed read this may be empty or partial; a parse failure below leaves countries
        // and the adapter as they were.
        String jsonStr = writer.toString();
        Log.w("settingsModelResponse", jsonStr.toString());
        try {
            CountryModel countryModel = gson.fromJson(jsonStr.toString(), CountryModel.class);
            countries = countryModel.getCountries();
            countryAdapter.addAll(countries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same loading as loadCountryData for currency symbols, from the Turkish or English money
     * resource, filling symbols and moneyAdapter.
     */
    public void loadMoneyData() {
        InputStream inputStream;
        if (java.util.Locale.getDefault().getLanguage().equals("tr")) {
            inputStream = getResources().openRawResource(R.raw.money_type_tr);
        } else {
            inputStream = getResources().openRawResource(R.raw.money_type_en);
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
        String jsonStr = writer.toString();
        Log.w("settingsModelResponse", jsonStr.toString());
        try {
            SymbolModel symbolModel = gson.fromJson(jsonStr.toString(), SymbolModel.class);
            symbols = symbolModel.getSymbols();
            moneyAdapter.addAll(symbols);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The currency text opens the currency picker; its value is what isInfoFormValid checks and
     * addCompanyInfo sends.
     */
    @OnClick(R.id.txtMoneyType)
    public void txtMoneyTypeClick() {
        moneyDialog();
    }

    /**
     * Built like countryDialog but bound to moneyAdapter. A tap writes the code at that position
     * in symbols to txtMoneyType, then hides the dialog.
     */
    public void moneyDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_money_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTxt = (TextView) dialog.findViewById(R.id.titleTxt);
        moneyRecyclerView = (RecyclerView) dialog.findViewById(R.id.moneyRecyclerView);
        titleTxt.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue-Regular.otf"));
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        moneyRecyclerView.setLayoutManager(verticalLayoutManager);
        moneyRecyclerView.setAdapter(moneyAdapter);
        moneyRecyclerView.setHasFixedSize(true);
        moneyRecyclerView.setItemViewCacheSize(20);
        moneyRecyclerView.setDrawingCacheEnabled(true);
        moneyRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        moneyRecyclerView.addOnItemTouchListener(new
                RecyclerItemClickListener(activity, moneyRecyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        String money = symbols.get(position).getCode();
                        txtMoneyType.setText(money);
                        dialog.hide();
                    }

                    @Override
                    public void onLongItemClick(View v, int position) {

                    }
                }));
        dialog.show();
    }

    /**
     * On steps 2 and 3 this marks the step done on the server without creating a user; on step 1
     * it does nothing.
     */
    @OnClick(R.id.skipBtn)
    public void skipBtnClick() {
        if (step == 2) {
            changeSetupOtherPage("2");
        } else if (step == 3) {
            changeSetupOtherPage("3");
        }
    }

    /**
     * Leaves the success view visible for 1.5 seconds, then opens the next screen and finishes
     * this one.
     */
    public void onStartService() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NavigationHelper.shared.LaunchActivity(activity);
                activity.finish();
            }
        }, 1500);
    }

    /**
     * Checks, in order, that name, surname and phone are not empty and that the trimmed password
     * has at least 4 characters. Only the first failure is shown as a warning, and the method
     * returns false. Example: "ab12 " trims to 4 characters and passes, while " ab " trims to "ab"
     * and fails. Names are not trimmed, so a name of only spaces passes.
     */
    public boolean isKitchenFormValid() {
        String titleStr = "";
        if (edtKitchenName.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_personnel_name);
        } else if (edtKitchenSurname.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_personnel_surname);
        } else if (edtKitchenPhone.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_personnel_phone_number);
        } else if (edtKitchenPassword.getText().toString().trim().length() < 4) {
            titleStr = getString(R.string.register_password_error_title);
        } else {
            return true;
        }
        PosaDialog.warning(activity, titleStr);
        return false;
    }

    /**
     * Same ordered checks as isKitchenFormValid, applied to the staff fields.
     */
    public boolean isStaffFormValid() {
        String titleStr = "";
        if (edtStaffName.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_personnel_name);
        } else if (edtStaffSurname.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_personnel_surname);
        } else if (edtStaffPhone.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_personnel_phone_number);
        } else if (edtStaffPassword.getText().toString().trim().length() < 4) {
            titleStr = getString(R.string.register_password_error_title);
        } else {
            return true;
        }
        PosaDialog.warning(activity, titleStr);
        return false;
    }

    /**
     * Checks that company type, phone and the chosen currency are not empty, in that order. There
     * is no password rule, and the country code is not checked.
     */
    public boolean isInfoFormValid() {
        String titleStr = "";
        if (edtCompanyType.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_business_type);
        } else if (edtCompanyPhone.getText().toString().equals("")) {
            titleStr = getString(R.string.enter_business_phone_number);
        } else if (txtMoneyType.getText().toString().equals("")) {
            titleStr = getString(R.string.select_money_type);
        } else {
            return true;
        }
        PosaDialog.warning(activity, titleStr);
        return false;
    }
}
