/*
 * Gson reads the "reports" array into Report entries. The field stays null when the key is absent.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the bundled report list.
 */
public class ReportModel {

    @SerializedName("reports")
    @Expose
    private List<Report> reports = null;

    public List<Report> getReports() {
        return reports;
    }

    public void setReports(List<Report> reports) {
        this.reports = reports;
    }

}
