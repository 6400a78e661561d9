/*
 * Holds one day's label and earnings amount, bound by Gson to the day and earnings keys, with the
 * label kept as a string without parsing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyReport {

    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("earnings")
    @Expose
    private Double earnings;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Double getEarnings() {
        return earnings;
    }

    public void setEarnings(Double earnings) {
        this.earnings = earnings;
    }

}
