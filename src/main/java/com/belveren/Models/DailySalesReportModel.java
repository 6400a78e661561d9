/*
 * Wraps a list of SalesReport rows with a status flag and a message, read from the report, status
 * and message keys. It has the same shape as ComReportModel but a different row type.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailySalesReportModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when report is absent from the JSON.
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

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SalesReport> getReport() {
        return report;
    }

    public void setReport(List<SalesReport> report) {
        this.report = report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
