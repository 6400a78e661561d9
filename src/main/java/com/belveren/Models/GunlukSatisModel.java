/*
 * Wraps a response envelope of message, status and a sales list of GunlukSatis entries, mapped by
 * Gson through @SerializedName.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GunlukSatisModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null, so a response without sales gives null rather than an empty list, and callers
     * should check before iterating.
     */
    @SerializedName("sales")
    @Expose
    private List<GunlukSatis> sales = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<GunlukSatis> getSales() {
        return sales;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSales(List<GunlukSatis> sales) {
        this.sales = sales;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
