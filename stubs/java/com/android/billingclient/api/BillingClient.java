// Stand-in for the Play billing client (com.android.billingclient.api, 1.x API shape), with only the
// members the app calls. No Play store is reachable here, so it answers unpaid: setup reports
// BILLING_UNAVAILABLE and no purchase succeeds, unless a test itself calls setTestPurchaseToken(token),
// after which one purchase with that token succeeds and can be consumed once. Nothing in the app calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class BillingClient {

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponse() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    private static String testPurchaseToken;

    /** For tests only: the next purchase succeeds with this token (null: unpaid again). */
    public static void setTestPurchaseToken(String token) {
        testPurchaseToken = token;
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, unlike the Play library, which uses it to bind to the Play
     * store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The listener is called at once, before startConnection returns; the Play library reports
     * setup later, once its service connects.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(testPurchaseToken != null ? BillingResponse.OK : BillingResponse.BILLING_UNAVAILABLE);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (testPurchaseToken == null) {
            listener.onPurchasesUpdated(BillingResponse.BILLING_UNAVAILABLE, null);
            return BillingResponse.BILLING_UNAVAILABLE;
        }
        listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(testPurchaseToken)));
        return BillingResponse.OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        if (purchaseToken != null && purchaseToken.equals(testPurchaseToken)) {
            testPurchaseToken = null;
            consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken);
        } else {
            consumeListener.onConsumeResponse(BillingResponse.ITEM_NOT_OWNED, purchaseToken);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
