/*
 * Wraps a list of ComReport rows together with a status flag and a message, which Gson reads from
 * the report, status and message keys.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComReportModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * The explicit null matches the default. If the JSON has no report key, the getter returns
     * null, not an empty list.
     */
    @SerializedName("report")
    @Expose
    private List<ComReport> report = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ComReport> getReport() {
        return report;
    }

    public void setReport(List<ComReport> report) {
        this.report = report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
