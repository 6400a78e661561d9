/*
 * Wraps a response holding one Subcategory under the JSON key "category", plus a message and a
 * status flag.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryModel {

    /**
     * The key is "category" but its value is parsed as a Subcategory; it stays null when the key
     * is absent, so check before reading its fields.
     */
    @SerializedName("category")
    @Expose
    private Subcategory category;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Subcategory getCategory() {
        return this.category;
    }

    public String getMessage() {
        return this.message;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public void setCategory(Subcategory category) {
        this.category = category;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
