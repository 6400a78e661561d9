/*
 * Maps one JSON entry of count, payment_type and total_paid to fields through Gson keys, with
 * plain accessors that do no checks.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OdemeKanallari {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * Payment maps the same three keys, but the two classes are unrelated types and neither can be
     * assigned to the other.
     */
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;

    public Integer getCount() {
        return count;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

}
