/*
 * The "kitchen_orders" array becomes KitchenOrder rows here, while KitchenOrderDetailModel maps
 * the same key to KitchenOrderDetail. A reply without the key leaves null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the kitchen orders list.
 */
public class KitchenOrderModel {

    @SerializedName("kitchen_orders")
    @Expose
    private List<KitchenOrder> kitchenOrders = null;

    public List<KitchenOrder> getKitchenOrders() {
        return kitchenOrders;
    }

    public void setKitchenOrders(List<KitchenOrder> kitchenOrders) {
        this.kitchenOrders = kitchenOrders;
    }

}
