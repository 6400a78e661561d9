/*
 * Lets the user buy a one-time in-app product and, once the purchase is consumed, registers a
 * licence with the backend. onCreate lays out the screen for wide or phone displays and starts an
 * asynchronous billing connection. The buy button launches the billing flow, and its result
 * arrives in onPurchasesUpdated. Each purchase is consumed, and each successful consume posts its
 * token to the licence endpoint. A success response shows a message, launches the next screen
 * through NavigationHelper and finishes this activity.
 */
package com.belveren.Activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adisyon.posa.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belveren.BaseActivity;
import com.belveren.Helpers.NavigationHelper;
import com.belveren.Models.ResponseMessages;
import com.belveren.Services.Api;
import com.belveren.Services.ApiRequest;
import com.belveren.Services.FormData;

import java.util.List;

public class PaymentActivity extends BaseActivity implements PurchasesUpdatedListener {

    @BindView(R.id.imageArea)
    RelativeLayout imageArea;
    @BindView(R.id.inputLayout)
    LinearLayout inputLayout;
    /**
     * Set to this in onCreate and used as the Context for the color lookup.
     */
    PaymentActivity activity;
    private BillingClient mBillingClient;

    /**
     * Sets the status bar color only on API 21 and above; on older versions the call does nothing.
     * colorID is a resolved color value, not a resource id.
     */
    @Override
    public void changeStatusColor(int colorID) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(colorID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // Must come after setContentView, because the views are looked up in the layout it
        // inflates; imageArea and inputLayout are used right below.
        ButterKnife.bind(this);

        hideKeyboard();

        activity = this;
        // The wide_screen resource picks the layout. On wide screens the window goes fullscreen
        // and the image area is shown. Otherwise the image area is gone, the status bar takes the
        // phone background color and orientation is locked to portrait.
        if (getResources().getBoolean(R.bool.wide_screen)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            imageArea.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);

            hideBackBar();
        } else {
            changeStatusColor(ContextCompat.getColor(activity, R.color.phone_activity_bg));

            imageArea.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // This activity is registered as the purchase listener, so results of launchBillingFlow
        // come back to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).setListener(this).build();

        //start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // A non-OK setup code only shows a toast; nothing stops the user from pressing the
                // buy button afterwards.
                if (responseCode != BillingClient.BillingResponse.OK) {
                    Toast.makeText(PaymentActivity.this, getString(R.string.payment_licence_google_play), Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                //something has gone wrong...
                Toast.makeText(PaymentActivity.this, getString(R.string.payment_licence_error_message), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.buyProductBtn)
    public void buyProductBtnClick() {
        // Always buys the fixed product id "gold_one_month" as a one-time in-app item, not a
        // subscription.
        buyProduct("gold_one_month");
    }

    /**
     * Only starts the flow; the outcome is delivered asynchronously to onPurchasesUpdated, not
     * returned here. It relies on the connection started in onCreate.
     */
    private void buyProduct(String productID) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku(productID)
                .setType(BillingClient.SkuType.INAPP) // SkuType.SUB for subscription
                .build();
        mBillingClient.launchBillingFlow(this, flowParams);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // An OK code with a null list, and every other code, go to billingCanceled.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (Purchase purchase: purchases) {
                // Consuming lets the same product be bought again. The token is sent to the
                // backend only after the consume succeeds, so a failed consume sends nothing. A
                // list of two purchases starts two consumes and can call billingSuccess twice.
                mBillingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(int responseCode, String purchaseToken) {

                        if (responseCode == BillingClient.BillingResponse.OK) {
                            billingSuccess(purchaseToken);
                        }
                    }
                });
            }
        } else {
            //handle errors
            billingCanceled();
        }
    }

    private void billingSuccess(String token) {
        // Posts FormData.Licence(1, token) to the licence URL; the string argument is the error
        // text handed to ApiRequest.
        ApiRequest.getInstance().fetch(true, Request.Method.POST, Api.service_URL_CALL_LICENCE, FormData.Licence(1, token), getString(R.string.error_occured_try_again_later_txt), this, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.w("billingSuccess", response.toString());

                try {
                    // A parse failure or a null field throws into the catch below and is only
                    // logged, so the user sees no message in that case.
                    ResponseMessages resp = gson.fromJson(response.toString(), ResponseMessages.class);

                    if (resp.getSuccess()) {
                        successLicence();
                    } else {
                        // errorMessage is inherited and receives the server's message text.
                        errorMessage(resp.getMessage());
                    }
                } catch (Exception ex) {
                    Log.w("billingSuccess", String.valueOf(ex.getMessage()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; by this point the purchase has already been
                // consumed.
                Log.w("billingSuccess", error);
            }
        }, new ApiRequest.apiStatus() {
            @Override
            public void onClick(int status) {
                Log.v("billingSuccess", "" + status);
            }
        });
    }

    private void billingCanceled() {
    }

    /**
     * Runs after the server accepts the licence; finish removes this screen so back does not
     * return to it.
     */
    public void successLicence() {
        Toast.makeText(this, getString(R.string.payment_licence_success_message), Toast.LENGTH_SHORT).show();
        NavigationHelper.shared.LaunchActivity(this);
        finish();
    }
}
