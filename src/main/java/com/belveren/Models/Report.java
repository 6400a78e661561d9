/*
 * Gson maps code, title, subtitle and image_url onto fields, putting image_url into imageUrl.
 * selected keeps its false initializer unless the JSON or setSelected changes it.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the bundled report list. "selected" is a client-side flag.
 */
public class Report {

    /**
     * code is a String, so compare it with equals, not ==. It is null when the entry has no code.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the boxed value, which is null only after setSelected(null) or a JSON null. A plain
     * if on it then throws NullPointerException.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
