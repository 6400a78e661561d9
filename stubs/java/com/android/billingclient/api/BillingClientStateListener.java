// Stand-in for the Play billing client's BillingClientStateListener (1.x API shape), members the app calls only.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
