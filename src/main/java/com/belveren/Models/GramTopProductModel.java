/*
 * Gson reads the "top_products" array as GramTopProduct rows, the same key CokSatanlarModel reads
 * as CokSatanlar. The list is null when the key is absent.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the sales-by-gram report rows.
 */
public class GramTopProductModel {

    @SerializedName("top_products")
    @Expose
    private List<GramTopProduct> topProducts = null;

    public List<GramTopProduct> getTopProducts() {
        return topProducts;
    }

    public void setTopProducts(List<GramTopProduct> topProducts) {
        this.topProducts = topProducts;
    }

}
