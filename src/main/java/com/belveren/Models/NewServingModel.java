/*
 * Holds a JSON envelope of message, status flag and a list of Serving entries, mapped by Gson
 * through the @SerializedName keys; @Expose only matters when the Gson instance is built to skip
 * fields without it.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewServingModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("servings")
    @Expose
    private List<Serving> servings = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<Serving> getServings() {
        return servings;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServings(List<Serving> servings) {
        this.servings = servings;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
