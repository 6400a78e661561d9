/*
 * Gson reads the "subcategories_with_products" array into subcategoriesWithProducts, one
 * SubcategoriesWithProduct per element. A reply without the key leaves the list null, so callers
 * check it before iterating.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the products of a category, grouped by subcategory.
 */
public class ProductsModel {

    @SerializedName("subcategories_with_products")
    @Expose
    private List<SubcategoriesWithProduct> subcategoriesWithProducts = null;

    public List<SubcategoriesWithProduct> getSubcategoriesWithProducts() {
        return subcategoriesWithProducts;
    }

    public void setSubcategoriesWithProducts(List<SubcategoriesWithProduct> subcategoriesWithProducts) {
        this.subcategoriesWithProducts = subcategoriesWithProducts;
    }

}
