// Stand-in for the Play billing client's BillingFlowParams (1.x API shape), members the app calls only;
// the stand-in client reads nothing from it.
package com.android.billingclient.api;

public class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * The SKU is dropped here, unlike the real builder, which keeps it for the purchase flow.
         */
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
