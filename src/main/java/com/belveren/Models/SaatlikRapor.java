/*
 * Holds one Gson-read row keyed by an hour string, with a count and a total price; each boxed
 * field is null when its key is missing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaatlikRapor {

    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Kept as a String, so a JSON number here is read as its text and no range is checked.
     */
    @SerializedName("hour")
    @Expose
    private String hour;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Integer getCount() {
        return count;
    }

    public String getHour() {
        return hour;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
