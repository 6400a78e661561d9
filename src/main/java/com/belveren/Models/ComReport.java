/*
 * Holds one report row for a date, with sales count, average and total discount, total paid and
 * total price, each bound by Gson to its snake_case key.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComReport {

    @SerializedName("avg_discount")
    @Expose
    private Double avgDiscount;
    /**
     * Kept as the raw JSON string and never parsed here, so any date format passes through
     * unchanged.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("sales_count")
    @Expose
    private Integer salesCount;
    @SerializedName("total_discount")
    @Expose
    private Double totalDiscount;
    /**
     * All money fields are Double wrappers and stay null when their key is missing, so arithmetic
     * on them needs a null check first.
     */
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    public Double getAvgDiscount() {
        return avgDiscount;
    }

    public void setAvgDiscount(Double avgDiscount) {
        this.avgDiscount = avgDiscount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(Integer salesCount) {
        this.salesCount = salesCount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
