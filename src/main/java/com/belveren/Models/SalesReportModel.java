/*
 * Wraps a report response: Gson fills message, status and the list of SalesReport rows from the
 * top-level JSON object.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesReportModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when "report" is absent. status is also boxed and may be null, so check
     * both before use.
     */
    @SerializedName("report")
    @Expose
    private List<SalesReport> report = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<SalesReport> getReport() {
        return report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReport(List<SalesReport> report) {
        this.report = report;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
