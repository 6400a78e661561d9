/*
 * Gson reads the "additives" array into Additive objects. Each starts with selected false unless
 * the JSON sets it, and the list is null when the key is missing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for a product's additives list.
 */
public class EkUrunResponse {

    @SerializedName("additives")
    @Expose
    private List<Additive> additives = null;

    public List<Additive> getAdditives() {
        return additives;
    }

    public void setAdditives(List<Additive> additives) {
        this.additives = additives;
    }

}
