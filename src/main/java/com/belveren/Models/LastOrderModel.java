/*
 * Wraps the last_order JSON array as LastOrder entries; an absent key leaves the list null, not
 * empty.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastOrderModel {
    @SerializedName("last_order")
    @Expose
    private List<LastOrder> lastOrder = null;

    public List<LastOrder> getLastOrder() { return lastOrder; }
    public void setLastOrder(List<LastOrder> lastOrder) { this.lastOrder = lastOrder; }

}
