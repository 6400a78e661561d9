/*
 * The settings screen inflates its layout once, binds its views and asks the server for the
 * current user (checkMe) the first time the view is created. Three tab buttons switch among three
 * panels, so exactly one panel is visible and its button is green. billingSuccess posts licence
 * form data and, when the server reports success, repeats checkMe to refresh the user. Logout
 * happens directly from the logout button, or through a confirmation dialog in openLogoutScreen.
 * The JSON parser gson and the helpers errorMessage and txtBold are inherited from BaseFragment.
 */
package com.belveren.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.AppController;
import com.belveren.BaseFragment;
import com.belveren.Models.LoginModel;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

public class SettingsNewFragment extends BaseFragment {

    /**
     * Cached root view: once set, onCreateView returns it unchanged, so inflation, binding and the
     * checkMe request run only once per fragment instance, not on every view recreation.
     */
    View rootView = null;
    @BindView(R.id.buyNewDayBtn)
    RelativeLayout buyNewDayBtn;
    @BindView(R.id.buyTitleTxt)
    TextView buyTitleTxt;
    @BindView(R.id.permissionFragment)
    RelativeLayout permissionFragment;
    @BindView(R.id.privacyFragment)
    RelativeLayout privacyFragment;
    @BindView(R.id.generalFragment)
    RelativeLayout generalFragment;
    @BindView(R.id.openPermissionBtn)
    RelativeLayout openPermissionBtn;
    @BindView(R.id.privacyPolicyBtn)
    RelativeLayout privacyPolicyBtn;
    @BindView(R.id.generalAreaBtn)
    RelativeLayout generalAreaBtn;

    /**
     * Sends a POST with FormData.Licence(1, s) to the licence endpoint and parses the reply as
     * ResponseMessages; a true success flag triggers checkMe, while false shows the server's
     * message through errorMessage.
     */
    private void billingSuccess(String s){
        ApiRequest.getInstance()
        .fetch(true, Request.Method.POST,
                Api.service_URL_CALL_LICENCE,
                FormData.Licence(1,s),
                getString(R.string.error_occured_try_again_later_txt),
                getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("billingSuccess",response.toString());
                        // A body that is not valid ResponseMessages JSON is caught and only
                        // logged, so the user gets no message in that case.
                        try {
                            ResponseMessages responseMessages = gson.fromJson(response.toString(), ResponseMessages.class);
                            if(responseMessages.getSuccess()){
                                checkMe();
                            }else{
                                errorMessage(responseMessages.getMessage());
                            }

                        }catch (Exception e){
                            Log.w("billingSuccess",String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged here; the error string given to fetch
                        // is what ApiRequest has for user-facing text.
                        Log.w("billingSuccess",error);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("billingSuccess",""+status);
                    }
                });
    }

    /**
     * Sends a GET with no form data to the user endpoint and parses the reply as LoginModel; a
     * false status shows the server's message, and parse exceptions are only logged.
     */
    public void checkMe(){
        //GET
        Log.v("checkMe","apiUrl : " + Api.service_URL_ME);
        ApiRequest.getInstance()
        .fetch(true, Request.Method.GET,
                Api.service_URL_ME,
                null,
                "Giriş İşlemi Başarısız",
                getActivity(),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        Log.w("MeResponse",response.toString());
                        try {
                            LoginModel loginModel = gson.fromJson(response.toString(), LoginModel.class);
                            if(loginModel.getStatus()){

                            }else{
                                errorMessage(loginModel.getMessage());
                            }

                        }catch (Exception e){
                            Log.w("MeResponse",String.valueOf(e.getMessage()));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.w("MeResponse",error);
                    }
                }, new ApiRequest.apiStatus() {
                    @Override
                    public void onClick(int status) {
                        Log.v("checkMe",""+status);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null){
            rootView = inflater.inflate(R.layout.settings_new_fragment,container,false);
            ButterKnife.bind(this,rootView);
            // Runs only on the first inflation, so returning to this fragment with its cached view
            // does not fetch the user again.
            checkMe();
        }
        return rootView;
    }

    /**
     * Builds a title-less confirmation dialog from dialog_delete_screen: the select button
     * dismisses it and logs out, and the cancel button only dismisses it.
     */
    public void openLogoutScreen(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_screen);
        // A transparent window background lets the layout's own shapes show without the default
        // dialog frame behind them.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.title);
        TextView cancelTitle = dialog.findViewById(R.id.cancelTitle);
        TextView selectTitle = dialog.findViewById(R.id.selectTitle);

        txtBold(title);
        txtBold(cancelTitle);
        txtBold(selectTitle);

        RelativeLayout selectBtn = dialog.findViewById(R.id.selectBtn);
        RelativeLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);

        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before logout, so its window is closed whatever logout
                // then does to the current activity.
                dialog.dismiss();
                AppController.getInstance().logout();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * This button logs out at once, without the confirmation dialog.
     */
    @OnClick(R.id.logoutAppBtn)
    public void logoutAppBtnClick(){
        AppController.getInstance().logout();
    }

    /**
     * Each tab handler sets all three panels and all three buttons, so the result never depends on
     * which tab was shown before; here the permission panel is shown.
     */
    @OnClick(R.id.openPermissionBtn)
    public void openPermissionBtnClick(){
        privacyFragment.setVisibility(View.GONE);
        permissionFragment.setVisibility(View.VISIBLE);
        generalFragment.setVisibility(View.GONE);
        openPermissionBtn.setBackgroundResource(R.drawable.layout_bg_green);
        privacyPolicyBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        generalAreaBtn.setBackgroundResource(R.drawable.layout_bg_grey);
    }

    /**
     * Shows the privacy panel and marks only its button green.
     */
    @OnClick(R.id.privacyPolicyBtn)
    public void privacyPolicyBtnClick(){
        permissionFragment.setVisibility(View.GONE);
        privacyFragment.setVisibility(View.VISIBLE);
        generalFragment.setVisibility(View.GONE);
        openPermissionBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        privacyPolicyBtn.setBackgroundResource(R.drawable.layout_bg_green);
        generalAreaBtn.setBackgroundResource(R.drawable.layout_bg_grey);
    }

    /**
     * Shows the general panel and marks only its button green.
     */
    @OnClick(R.id.generalAreaBtn)
    public void generalAreaBtnClick(){
        generalFragment.setVisibility(View.VISIBLE);
        privacyFragment.setVisibility(View.GONE);
        permissionFragment.setVisibility(View.GONE);
        openPermissionBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        privacyPolicyBtn.setBackgroundResource(R.drawable.layout_bg_grey);
        generalAreaBtn.setBackgroundResource(R.drawable.layout_bg_green);
    }
}
