/*
 * Holds one slider item from JSON: id, image title, image URL, a label flag and a price.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slider {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image_title")
    @Expose
    private String imageTitle;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Boxed, so a missing key yields null rather than false.
     */
    @SerializedName("label_enable")
    @Expose
    private Boolean labelEnable;
    /**
     * The price is kept as a String, not a number, so any formatting or arithmetic has to parse it
     * first; Gson also accepts a bare JSON number here and stores its text.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public Long getId() {
        return this.id;
    }

    public String getImageTitle() {
        return this.imageTitle;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Boolean getLabelEnable() {
        return this.labelEnable;
    }

    public String getPrice() {
        return this.price;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabelEnable(Boolean labelEnable) {
        this.labelEnable = labelEnable;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
