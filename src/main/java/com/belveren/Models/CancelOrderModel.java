/*
 * Gson reads the array under "orders" into orders. The field starts null, so a reply without that
 * key gives null rather than an empty list.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the cancelled orders list.
 */
public class CancelOrderModel {

    @SerializedName("orders")
    @Expose
    private List<CancelOrder> orders = null;

    public List<CancelOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<CancelOrder> orders) {
        this.orders = orders;
    }

}
