/*
 * Wraps a monthly sales response: a status flag, a message and the monthly_sales array as
 * MonthlySale rows. The list starts null and stays null when the key is absent, so code that
 * iterates it has to check first. Status is boxed and can likewise be null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthlySalesModel {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("monthly_sales")
    @Expose
    private List<MonthlySale> monthlySales = null;

    public String getMessage() {
        return message;
    }

    public List<MonthlySale> getMonthlySales() {
        return monthlySales;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMonthlySales(List<MonthlySale> monthlySales) {
        this.monthlySales = monthlySales;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
