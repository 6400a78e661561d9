/*
 * Wraps a report response: a status flag, a message and the report array as MonthReport rows. An
 * absent report key leaves the list null rather than empty. Status is a boxed Boolean that is null
 * when absent, so both need a null check before use.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonthReportModel {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("report")
    @Expose
    private List<MonthReport> report = null;

    public String getMessage() {
        return message;
    }

    public List<MonthReport> getReport() {
        return report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReport(List<MonthReport> report) {
        this.report = report;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
