/*
 * Holds the Subcategory list that Gson reads from the subcategories key of a reply; the class adds
 * no logic of its own.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the subcategories of a category.
 */
public class SubCategoriesModel {

    /**
     * Null when the key is absent.
     */
    @SerializedName("subcategories")
    @Expose
    private List<Subcategory> subcategories = null;

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

}
