/*
 * Gson fills each food item from the keys id, title, subtitle, price, image_url, count and
 * servings. It maps image_url onto imageUrl and reads servings as a nested list of Servings
 * objects. Every field is boxed or a reference, so any key the reply omits leaves null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one food item of the menu screen.
 */
public class FoodList {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Integer, not int, so a missing count is null and unboxing it throws NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Starts null, so an item with no "servings" key returns null from getServings, not an empty
     * list.
     */
    @SerializedName("servings")
    @Expose
    private List<Servings> servings = null;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Double arithmetic is binary, so sums of prices can show small rounding errors, for example
     * 0.1 + 0.2 giving 0.30000000000000004.
     */
    public Double getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getCount() {
        return count;
    }

    public List<Servings> getServings() {
        return servings;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setServings(List<Servings> servings) {
        this.servings = servings;
    }

}
