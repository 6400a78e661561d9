/*
 * Gson reads the single object under "category" into a Category. getCategory returns null when the
 * reply has no such key, so callers check it before use.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a category create: the new category under the key "category" (same envelope as
 * SubCategoryModel, whose element is a Subcategory).
 */
public class CategoryModel {

    @SerializedName("category")
    @Expose
    private Category category;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

}
