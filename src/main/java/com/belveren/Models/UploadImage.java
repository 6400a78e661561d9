/*
 * Maps an upload reply's update_status and message keys onto two fields, with getters and setters
 * only.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a user or product image upload.
 */
public class UploadImage {

    /**
     * Null when update_status is absent, so unboxing it then throws a NullPointerException.
     */
    @SerializedName("update_status")
    @Expose
    private Boolean updateStatus;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getUpdateStatus() {
        return updateStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setUpdateStatus(Boolean updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
