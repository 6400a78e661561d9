/*
 * Wraps a response carrying one Slider object, a message and a success flag.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("slider")
    @Expose
    private Slider slider;
    /**
     * The flag is read from the key "success", unlike the list wrappers that use "status", so the
     * two kinds of response are checked through different getters.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public String getMessage() {
        return this.message;
    }

    public Slider getSlider() {
        return this.slider;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSlider(Slider slider) {
        this.slider = slider;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
