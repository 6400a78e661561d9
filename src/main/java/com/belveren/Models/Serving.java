/*
 * Describes one serving option in JSON form: a title, flags for active, default and gram-based, a
 * gram value, a fark amount and a selection flag. Every field is boxed, so each getter can return
 * null when its key is missing or null in the JSON.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Serving {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("fark")
    @Expose
    private Double fark;
    /**
     * Gson reads a JSON number such as 250 into 250.0; a non-numeric string under this key makes
     * the whole parse fail, as for the other Double fields.
     */
    @SerializedName("gram_value")
    @Expose
    private Double gramValue;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("is_default")
    @Expose
    private Boolean isDefault;
    @SerializedName("is_gram")
    @Expose
    private Boolean isGram;
    /**
     * Starts false through the field initializer when Gson finds no key, so a record without it
     * reads as unselected.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;
    @SerializedName("title")
    @Expose
    private String title;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Double getFark() {
        return fark;
    }

    public void setFark(Double fark) {
        this.fark = fark;
    }

    public Double getGramValue() {
        return gramValue;
    }

    public void setGramValue(Double gramValue) {
        this.gramValue = gramValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public Boolean getIsGram() {
        return isGram;
    }

    public void setIsGram(Boolean isGram) {
        this.isGram = isGram;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
