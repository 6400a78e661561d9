/*
 * Holds one titled report row read by Gson, with counts, discount, and paid and total amounts,
 * each null when its key is missing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesReport {

    /**
     * cancelCount is Double but count is Integer, so a fractional JSON value such as 2.5 under
     * "count" makes Gson fail the whole parse, while the same value under "cancel_count" is
     * accepted.
     */
    @SerializedName("cancel_count")
    @Expose
    private Double cancelCount;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * totalPaid and totalPrice are both taken from JSON; neither is derived from the other or from
     * discount here.
     */
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Double getCancelCount() {
        return cancelCount;
    }

    public Integer getCount() {
        return count;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getTitle() {
        return title;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setCancelCount(Double cancelCount) {
        this.cancelCount = cancelCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
