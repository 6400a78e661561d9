/*
 * Picks the first screen in a fixed order: device type, then stored user, then a me.php round
 * trip, which is the only branch that goes to the network. The preferenceManager field is set at
 * the start of onCreate, before any other method reads it. On a successful response, saveMeData
 * runs before openScreen, so the role screen finds fresh user and company data in the preferences.
 * Any failure while parsing or storing is only logged, and the launch screen stays up.
 */
package com.belveren.Activity;

import android.os.Bundle;
import android.util.Log;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseActivity;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Models.LoginModel;
import com.belveren.Models.LoginSettings;
import com.belveren.Models.LoginUser;
import com.belveren.Models.Organization;
import com.belveren.Models.SaveCompany;
import com.belveren.Models.SaveUser;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;

/**
 * Start screen and router. Without a device type it asks for one, without a stored user it opens
 * the login screen; otherwise it refreshes the session from me.php, stores what the other screens
 * read from the preferences and opens the screen of the user's role. A 401 or 402 from me.php is
 * handled by ApiRequest (login screen or licence purchase).
 */
public class LaunchActivity extends BaseActivity {

    public String TAG = "LaunchActivity";
    MyPreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        // The application context is used so that the shared preference singleton does not hold on
        // to this activity.
        preferenceManager = MyPreferenceManager.getInstance(getApplicationContext());

        // A null entry means no device type was ever chosen. finish() removes this screen so that
        // Back from the chooser does not land here.
        if (preferenceManager.getSelectDevice().get(MyPreferenceManager.KEY_SELECT_DEVICE) == null) {
            NavigationHelper.shared.SelectDeviceActivity(this);
            finish();
        } else if (preferenceManager.getUser() == null) {
            NavigationHelper.shared.LoginActivity(this);
        } else {
            // The token MyFirebaseInstanceIDService saved goes out as the FCM_TOKEN header.
            String regId = getSharedPreferences("ah_firebase", 0).getString("regId", null);
            // With no saved token, the regId stored earlier stays as it is.
            if (regId != null) {
                preferenceManager.setDeviceRegId(regId);
            }
            checkMe();
        }
    }

    public void checkMe() {
        String apiUrl = Api.service_URL_ME;
        Log.v(TAG, "apiUrl : " + apiUrl);
        ApiRequest.getInstance().fetch(true, Request.Method.GET, apiUrl, null, getString(R.string.error_occured_try_again_later_txt), this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("MeResponse", response.toString());
                try {
                    // A malformed body, or a null field such as a missing user, organization or
                    // role, throws inside this try block. It is only logged, so no screen opens.
                    LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);
                    // A false status sends the user to log in again instead of opening a role
                    // screen.
                    if (loginModel.getStatus()) {
                        saveMeData(loginModel);
                        openScreen(loginModel);
                    } else {
                        NavigationHelper.shared.LoginActivity(LaunchActivity.this);
                    }
                } catch (Exception e) {
                    Log.w("MeResponse", String.valueOf(e.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors that ApiRequest does not turn into navigation are only logged, and the
                // launch screen stays.
                Log.w("MeResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("checkMe", "" + status);
            }
        });
    }

    /**
     * Stores the user as LoginActivity.saveData does, then the company with its staff permissions
     * and its currency.
     */
    public void saveMeData(LoginModel loginModel) {
        LoginUser loginUser = loginModel.getUser();
        // A null id makes toString throw. The exception reaches the catch in checkMe before
        // anything has been stored.
        SaveUser user = new SaveUser(loginUser.getId().toString(), loginUser.getName(),
                                     loginUser.getSurname(), loginUser.getEmail(),
                                     loginUser.getPhone(), loginUser.getOrganizationName(),
                                     loginUser.getToken(), loginUser.getRole());
        preferenceManager.storeUser(user);

        // A null organization or settings throws here after the user has already been stored, so
        // the company data is left as it was.
        Organization organization = loginModel.getOrganization();
        LoginSettings settings = organization.getSettings();
        SaveCompany company = new SaveCompany(organization.getId(), organization.getName(),
                organization.getCurrency(), organization.getPhoneNumber(),
                settings.getStaffTablePrice(), settings.getStaffCompleteOrder(),
                settings.getStaffMoveTable(), settings.getStaffCancelTable(),
                settings.getStaffCancelOrder());
        preferenceManager.storeCompany(company);
        // Besides its copy inside the company, the currency is also written to its own preference
        // entry.
        preferenceManager.setCurrency(organization.getCurrency());
    }

    /**
     * An owner whose setup wizard is not finished goes to the wizard; everyone else to the screen
     * of their role (an owner's depends on the device type: on a tablet the chooser between the
     * admin dashboard and the staff tables). An unknown role stays here.
     */
    public void openScreen(LoginModel loginModel) {
        String role = loginModel.getUser().getRole();
        LoginSettings settings = loginModel.getOrganization().getSettings();

        // Boolean.TRUE.equals counts null as not finished. For example, wizard1 true, wizard2 null
        // and wizard3 true still opens the wizard.
        if (role.equals("owner") && !(Boolean.TRUE.equals(settings.getSetupWizard1())
                && Boolean.TRUE.equals(settings.getSetupWizard2())
                && Boolean.TRUE.equals(settings.getSetupWizard3()))) {
            NavigationHelper.shared.SetupWizardActivity(this);
            finish();
            return;
        }

        switch (role) {
            case "owner":
                // The value cannot be null here, because onCreate only reaches checkMe when a
                // device type is stored. Any value other than "phone" opens the chooser.
                if (preferenceManager.getSelectDevice().get(MyPreferenceManager.KEY_SELECT_DEVICE).equals("phone")) {
                    NavigationHelper.shared.PhoneActivity(this);
                } else {
                    NavigationHelper.shared.ChangeScreenActivity(this);
                }
                break;
            case "staff":
                NavigationHelper.shared.TablesActivity(this);
                break;
            case "kitchen":
                NavigationHelper.shared.KitchenDashboardActivity(this);
                break;
            case "checkout":
                NavigationHelper.shared.CheckOutDashboardActivity(this);
                break;
            case "menu":
                NavigationHelper.shared.MenuDashboardActivity(this);
                break;
            case "tvScreen":
                NavigationHelper.shared.TvScreenDashboardActivity(this);
                break;
            // Returning skips finish(), so the launch screen stays visible for a role it cannot
            // route.
            default:
                Log.w(TAG, "no screen for role " + role);
                return;
        }
        // Finishing means Back from the role screen leaves the app and does not repeat the me.php
        // check.
        finish();
    }
}
