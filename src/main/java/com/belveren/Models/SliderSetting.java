/*
 * Holds slider display settings read from JSON: id, title, logo URL, a period and a rotation
 * value.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderSetting {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("logo_url")
    @Expose
    private String logoUrl;
    /**
     * An Integer with no unit fixed in this class; a missing key leaves it null, so unboxing to
     * int before a null check throws.
     */
    @SerializedName("period")
    @Expose
    private Integer period;
    /**
     * Kept as free text; this class does not restrict which values it may take or parse it.
     */
    @SerializedName("rotation")
    @Expose
    private String rotation;
    @SerializedName("title")
    @Expose
    private String title;

    public Long getId() {
        return this.id;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public Integer getPeriod() {
        return this.period;
    }

    public String getRotation() {
        return this.rotation;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
