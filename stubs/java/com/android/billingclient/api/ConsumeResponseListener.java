// Stand-in for the Play billing client's ConsumeResponseListener (1.x API shape).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
