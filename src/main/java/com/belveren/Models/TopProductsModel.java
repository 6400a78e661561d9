/*
 * Holds the TopProduct rows that Gson reads from the top_products key, where the JSON name differs
 * from the Java field name.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the per-user sales report rows.
 */
public class TopProductsModel {

    @SerializedName("top_products")
    @Expose
    private List<TopProduct> topProducts = null;

    public List<TopProduct> getTopProducts() {
        return topProducts;
    }

    public void setTopProducts(List<TopProduct> topProducts) {
        this.topProducts = topProducts;
    }

}
