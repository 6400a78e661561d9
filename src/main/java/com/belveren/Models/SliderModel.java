/*
 * Wraps a slider list response: message, status flag, the list of Slider items under "slider" and
 * a single SliderSetting under "sliderSettings".
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Left null, not empty, when the key is absent.
     */
    @SerializedName("slider")
    @Expose
    private List<Slider> slider = null;
    /**
     * Here "sliderSettings" is one object, whereas SliderSettingsModel reads the same key as an
     * array; Gson fails the parse if the JSON shape differs from the declared type.
     */
    @SerializedName("sliderSettings")
    @Expose
    private SliderSetting sliderSettings;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return this.message;
    }

    public List<Slider> getSlider() {
        return this.slider;
    }

    public SliderSetting getSliderSettings() {
        return this.sliderSettings;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSlider(List<Slider> slider) {
        this.slider = slider;
    }

    public void setSliderSettings(SliderSetting sliderSettings) {
        this.sliderSettings = sliderSettings;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
