/*
 * Wraps a month label, a list of DailyReport rows and a total, which Gson reads from month,
 * daily_report and total earnings.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyReportModel {

    @SerializedName("daily_report")
    @Expose
    private List<DailyReport> dailyReport = null;
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * The JSON key contains a space (total earnings), not an underscore, so the server must send
     * it exactly that way or the field stays null.
     */
    @SerializedName("total earnings")
    @Expose
    private Double totalEarnings;

    public List<DailyReport> getDailyReport() {
        return dailyReport;
    }

    public void setDailyReport(List<DailyReport> dailyReport) {
        this.dailyReport = dailyReport;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

}
