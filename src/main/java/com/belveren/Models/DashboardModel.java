/*
 * Gson fills the nested object under "dashboard". getDashboard returns null when the reply lacks
 * that key.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the dashboard summary.
 */
public class DashboardModel {

    @SerializedName("dashboard")
    @Expose
    private Dashboard dashboard;

    public Dashboard getDashboard() {
        return dashboard;
    }

    public void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

}
