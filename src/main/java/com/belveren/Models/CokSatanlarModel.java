/*
 * Gson reads the "top_products" array into topProducts, each element a CokSatanlar.
 * GramTopProductModel reads the same key into GramTopProduct rows. The getter returns null when
 * the key is absent.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the best seller report rows.
 */
public class CokSatanlarModel {

    @SerializedName("top_products")
    @Expose
    private List<CokSatanlar> topProducts = null;

    public List<CokSatanlar> getTopProducts() {
        return topProducts;
    }

    public void setTopProducts(List<CokSatanlar> topProducts) {
        this.topProducts = topProducts;
    }

}
