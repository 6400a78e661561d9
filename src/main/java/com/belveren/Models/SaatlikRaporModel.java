/*
 * Maps "hourly_sales" onto hourlySales, a list of SaatlikRapor. The list is null when the reply
 * has no such key.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the hourly sales report rows.
 */
public class SaatlikRaporModel {

    @SerializedName("hourly_sales")
    @Expose
    private List<SaatlikRapor> hourlySales = null;

    public List<SaatlikRapor> getHourlySales() {
        return hourlySales;
    }

    public void setHourlySales(List<SaatlikRapor> hourlySales) {
        this.hourlySales = hourlySales;
    }

}
