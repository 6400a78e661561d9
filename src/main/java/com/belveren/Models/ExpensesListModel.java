/*
 * Wraps a response envelope of message, status and a report list of ExpensesList rows, mapped by
 * Gson through @SerializedName.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpensesListModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null, so callers must check for null as well as emptiness when the response omits
     * report.
     */
    @SerializedName("report")
    @Expose
    private List<ExpensesList> report = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<ExpensesList> getReport() {
        return report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReport(List<ExpensesList> report) {
        this.report = report;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
