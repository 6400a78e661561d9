/*
 * Wraps a list of PaymentType entries under the paymentTypes key with message and status, mapped
 * by Gson.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("paymentTypes")
    @Expose
    private List<PaymentType> paymentTypes = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
