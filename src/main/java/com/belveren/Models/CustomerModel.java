/*
 * Gson sets status from "status" and cards from the "cards" array. Either stays null when its key
 * is absent, so both need a null check.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the customer cards list.
 */
public class CustomerModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("cards")
    @Expose
    private List<Customer> cards = null;

    /**
     * Returns a boxed Boolean, so a missing status is null rather than false, and unboxing it then
     * throws.
     */
    public Boolean getStatus() {
        return status;
    }

    public List<Customer> getCards() {
        return cards;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setCards(List<Customer> cards) {
        this.cards = cards;
    }

}
