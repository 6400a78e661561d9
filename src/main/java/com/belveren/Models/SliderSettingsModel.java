/*
 * Wraps a response listing SliderSetting entries under "sliderSettings", with a message and a
 * status flag.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderSettingsModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as a list, so the JSON must hold an array here; null when the key is absent, which
     * callers must handle before iterating.
     */
    @SerializedName("sliderSettings")
    @Expose
    private List<SliderSetting> sliderSettings = null;
    /**
     * Read from "status", not "success".
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return this.message;
    }

    public List<SliderSetting> getSliderSettings() {
        return this.sliderSettings;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSliderSettings(List<SliderSetting> sliderSettings) {
        this.sliderSettings = sliderSettings;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
