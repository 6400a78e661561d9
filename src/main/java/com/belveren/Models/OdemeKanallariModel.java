/*
 * Wraps a list of OdemeKanallari entries under the payments key, next to message and status, as a
 * Gson-mapped envelope.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OdemeKanallariModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("payments")
    @Expose
    private List<OdemeKanallari> payments = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<OdemeKanallari> getPayments() {
        return payments;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayments(List<OdemeKanallari> payments) {
        this.payments = payments;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
