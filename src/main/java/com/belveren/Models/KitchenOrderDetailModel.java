/*
 * Reads the "kitchen_orders" array as KitchenOrderDetail rows. KitchenOrderModel reads the same
 * key as KitchenOrder rows, so the class chosen decides the element type. The list is null when
 * the key is absent.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the kitchen order detail rows.
 */
public class KitchenOrderDetailModel {

    @SerializedName("kitchen_orders")
    @Expose
    private List<KitchenOrderDetail> kitchenOrders = null;

    public List<KitchenOrderDetail> getKitchenOrders() {
        return kitchenOrders;
    }

    public void setKitchenOrders(List<KitchenOrderDetail> kitchenOrders) {
        this.kitchenOrders = kitchenOrders;
    }

}
