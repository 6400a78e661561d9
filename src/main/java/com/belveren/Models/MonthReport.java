/*
 * Holds one report row with a title, a count and three money totals as Doubles read by Gson. Its
 * selected flag starts false and is kept unless the JSON sends its own selected key or setSelected
 * changes it.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthReport {
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The totals are binary doubles, so summing many rows can drift; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("total_tax")
    @Expose
    private Double totalTax;


    @SerializedName("selected")
    @Expose
    private Boolean selected=false;

    public Integer getCount() {
        return count;
    }

    public Boolean getSelected() {
        return selected;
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

    public Double getTotalTax() {
        return totalTax;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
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

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }
}
