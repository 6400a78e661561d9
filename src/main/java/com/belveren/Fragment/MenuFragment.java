/*
 * Main menu screen: it inflates the layout once, shows the title, the settings button and the
 * stored company name, and checks the logged-in user with the server. Click handlers either open
 * another activity through NavigationHelper or push a new fragment onto mFragmentNavigation.
 * checkMe and billingSuccess both issue requests through the ApiRequest singleton and parse the
 * replies with gson from BaseFragment, reporting server-side failures through errorMessage. When
 * the licence POST reports success, billingSuccess calls successLicence, which shows a toast and
 * launches an activity.
 */
package com.belveren.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseFragment;
import com.belveren.Helpers.MyPreferenceManager;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Models.LoginModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

public class MenuFragment extends BaseFragment {

    private static final String TAG = "MenuFragment";
    /**
     * Cached so returning to this fragment reuses the view without rebinding or calling checkMe
     * again.
     */
    View rootView = null;
    /**
     * Stays 0 when there are no arguments or the key is absent.
     */
    int mode;

    @BindView(R.id.companyName)
    TextView companyName;

    @BindView(R.id.settingsBtn)
    ImageView settingsBtn;

    @BindView(R.id.productBtn)
    LinearLayout productBtn;

    @BindView(R.id.usersBtn)
    LinearLayout usersBtn;

    @BindView(R.id.menuName)
    TextView menuName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle args) {
        super.onCreateView(inflater, container, args);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_menu, container,
                    false);

            ButterKnife.bind(this, rootView);

            Bundle bundle = getArguments();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is missing.
                mode =  bundle.getInt("com.mobile.fiopos");
            }

            txtBold(menuName);
            menuName.setText("Sayfalar");

            settingsBtn.setVisibility(View.VISIBLE);

            // Without a stored company the label keeps the text from the layout, and getName is
            // never called on null.
            if(MyPreferenceManager.getInstance(getActivity()).getCompany() != null) {
                companyName.setText(MyPreferenceManager.getInstance(getActivity()).getCompany().getName());
            }

            // Runs once per inflation, since it sits inside the rootView null check.
            checkMe();
        }

        return rootView;
    }

    @OnClick(R.id.settingsBtn)
    public void settingsBtnClick() {
        NavigationHelper.shared.StaffUserActivity(getActivity());
    }

    @OnClick(R.id.totalDayTxt)
    public void totalDayTxtClick() {

    }

    @OnClick(R.id.productBtn)
    public void sproductBtnClick() {
        // If no navigation host has been set, the click does nothing.
        if (mFragmentNavigation != null) {
            mFragmentNavigation.pushFragment(new PhoneProductFragment());
        }
    }

    @OnClick(R.id.usersBtn)
    public void usersBtnClick() {
        if (mFragmentNavigation != null) {
            mFragmentNavigation.pushFragment(new PhoneUsersFragment());
        }
    }

    @OnClick(R.id.expensesBtn)
    public void expensesBtnClick() {
        if (mFragmentNavigation != null) {
            mFragmentNavigation.pushFragment(new PhoneExpensesFragment());
        }
    }

    @OnClick(R.id.commentBtn)
    public void commentBtnClick() {
        if (mFragmentNavigation != null) {
            mFragmentNavigation.pushFragment(new PhoneCommentsFragment());
        }
    }

    /****************************************************************************************************
     * API METHODS
     ****************************************************************************************************/

    private void billingSuccess(String purchaseToken) {
        // POSTs the licence form built from the number 1 and the purchase token; a success
        // response leads to successLicence, a failure response to errorMessage, and parse or
        // network errors are only logged.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_CALL_LICENCE, FormData.Licence(1, purchaseToken), getString(R.string.error_occured_try_again_later_txt), getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("billingSuccess", obj.toString());
                try {
                    ResponseMessages response = gson.fromJson(obj.toString(), ResponseMessages.class);
                    if(response.getSuccess()) {
                        successLicence();
                    }else{
                        errorMessage(response.getMessage());
                    }
                }catch (Exception ex){
                    Log.w("billingSuccess", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("billingSuccess", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int id) {
                Log.v("billingSuccess", "" + id);
            }
        });
    }

    /**
     * GETs the current user; only a response whose status is false shows anything (the server's
     * message), while a true status leaves the screen unchanged.
     */
    public void checkMe(){
        String apiUrl = Api.service_URL_ME;
        Log.v("checkMe", "apiUrl : " + apiUrl);

        ApiRequest.getInstance().fetch(false, Request.Method.GET, apiUrl, null, "Giriş İşlemi Başarısız", getActivity(), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                Log.w("MeResponse", obj.toString());
                try {
                    LoginModel user = gson.fromJson(obj.toString(), LoginModel.class);
                    if(!user.getStatus()){
                        errorMessage(user.getMessage());
                    }
                }catch (Exception ex){
                    // A malformed response is only logged, so the user sees no error.
                    Log.w("MeResponse", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.w("MeResponse", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int id) {
                Log.v("checkMe", "" + id);
            }
        });
    }

    /**
     * Shows the success toast, then starts the activity through NavigationHelper.
     */
    public void successLicence(){
        Toast.makeText(getActivity(), getString(R.string.payment_licence_success_message), Toast.LENGTH_SHORT).show();
        NavigationHelper.shared.LaunchActivity(getActivity());
    }
}
