/*
 * Wraps the report list of PaymentReport rows with message and status as a Gson-mapped envelope.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentReportModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("report")
    @Expose
    private List<PaymentReport> report = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<PaymentReport> getReport() {
        return report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReport(List<PaymentReport> report) {
        this.report = report;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
