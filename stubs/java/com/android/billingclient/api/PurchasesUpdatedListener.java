// Stand-in for the Play billing client's PurchasesUpdatedListener (1.x API shape).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
