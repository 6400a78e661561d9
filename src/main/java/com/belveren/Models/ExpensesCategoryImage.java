/*
 * Gson reads name and image_url, the latter into imageUrl. selected starts false from its
 * initializer and stays false unless the JSON or setSelected changes it.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one selectable expenses category image. "selected" is a client-side flag.
 */
public class ExpensesCategoryImage {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Null only when set to null or sent as null in JSON. Unboxing it in a condition then throws
     * NullPointerException.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
