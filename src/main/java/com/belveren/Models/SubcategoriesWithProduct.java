/*
 * Carries one subcategory's id, title and Product list as Gson maps them from the id, title and
 * products keys, with getters and setters only.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one subcategory with its products.
 */
public class SubcategoriesWithProduct {

    /**
     * A boxed Long, so a missing or null id reads as null rather than zero.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
