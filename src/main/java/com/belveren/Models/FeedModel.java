/*
 * Wraps a response envelope of message, status and a report list of Feed records, mapped by Gson
 * through @SerializedName.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null and stays null when the JSON lacks report, so check for null before iterating.
     */
    @SerializedName("report")
    @Expose
    private List<Feed> report = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<Feed> getReport() {
        return report;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReport(List<Feed> report) {
        this.report = report;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
