/*
 * Gson fills one row per order from the keys id, fullname and total_price, mapping the last onto
 * the camelCase totalPrice. Any key the JSON lacks stays null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one cancelled order row.
 */
public class CancelOrder {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    /**
     * Boxed Double, so a missing total is null and must be checked before arithmetic.
     */
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Long getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
