/*
 * Maps the JSON key card_orders onto the camelCase cardOrders list of CustomerDebt. The list is
 * null if the key is missing, so check before iterating.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for a customer card's orders.
 */
public class CustomerDebtModel {

    @SerializedName("card_orders")
    @Expose
    private List<CustomerDebt> cardOrders = null;

    public List<CustomerDebt> getCardOrders() {
        return cardOrders;
    }

    public void setCardOrders(List<CustomerDebt> cardOrders) {
        this.cardOrders = cardOrders;
    }

}
