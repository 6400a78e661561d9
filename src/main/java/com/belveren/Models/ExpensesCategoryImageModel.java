/*
 * Wraps the JSON key categories as a list of ExpensesCategoryImage, and the list starts null, so a
 * response without that key yields null rather than an empty list.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpensesCategoryImageModel {

    @SerializedName("categories")
    @Expose
    private List<ExpensesCategoryImage> categories = null;

    public List<ExpensesCategoryImage> getCategories() {
        return categories;
    }

    public void setCategories(List<ExpensesCategoryImage> categories) {
        this.categories = categories;
    }

}
