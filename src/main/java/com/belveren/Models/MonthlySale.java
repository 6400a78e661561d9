/*
 * Holds one month's sales totals as Gson reads them: a count, a month label, a month number and
 * three Double totals. The label and the number come from separate keys, so nothing here ties one
 * to the other, and any absent key leaves its field null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlySale {
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * Gson's Integer adapter reads this, so it accepts 3 or 3.0 but fails on 3.5 with a
     * JsonSyntaxException.
     */
    @SerializedName("month_number")
    @Expose
    private Integer monthNumber;
    @SerializedName("total_discount")
    @Expose
    private Double totalDiscount;
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Integer getCount() {
        return count;
    }

    public String getMonth() {
        return month;
    }

    public Integer getMonthNumber() {
        return monthNumber;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthNumber(Integer monthNumber) {
        this.monthNumber = monthNumber;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
