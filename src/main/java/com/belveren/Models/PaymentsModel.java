/*
 * Gson reads the "payments" array into a list of Payment rows. The field is null, not empty, when
 * the reply lacks that key.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the payments report rows (same JSON as OdemeKanallariModel).
 */
public class PaymentsModel {

    @SerializedName("payments")
    @Expose
    private List<Payment> payments = null;

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

}
