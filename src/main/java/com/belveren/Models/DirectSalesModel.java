/*
 * The "orders" array becomes a list of Order, while CancelOrderModel reads the same key into
 * CancelOrder rows. The list is null when the key is absent.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the orders waiting at the cashier.
 */
public class DirectSalesModel {

    @SerializedName("orders")
    @Expose
    private List<Order> orders = null;

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

}
