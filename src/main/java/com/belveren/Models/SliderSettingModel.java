/*
 * Wraps a response with a single SliderSetting, a message and a success flag.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderSettingModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Shares the "sliderSettings" key with SliderSettingsModel, but this class expects one object
     * there; an array under the key makes Gson fail the parse.
     */
    @SerializedName("sliderSettings")
    @Expose
    private SliderSetting sliderSettings;
    /**
     * Boxed, so an absent key reads as null.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public String getMessage() {
        return this.message;
    }

    public SliderSetting getSliderSettings() {
        return this.sliderSettings;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSliderSettings(SliderSetting sliderSettings) {
        this.sliderSettings = sliderSettings;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
