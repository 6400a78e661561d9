/*
 * Holds one product row as Gson maps it from JSON, pairing identity fields (id, title, category,
 * subcategory, image_url) with an order count, averages and totals. Nothing is computed here:
 * getters and setters pass values through. Every field is boxed or a String, so missing keys give
 * null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GramTopProduct {

    /**
     * The avg_ values are taken from the JSON as they are, and nothing here derives them from the
     * totals and order_count or checks that they agree.
     */
    @SerializedName("avg_discount")
    @Expose
    private Double avgDiscount;
    @SerializedName("avg_paid")
    @Expose
    private Double avgPaid;
    @SerializedName("avg_price")
    @Expose
    private Double avgPrice;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Integer count, so Gson rejects a fractional value or one beyond int range with a parse error
     * instead of leaving null.
     */
    @SerializedName("order_count")
    @Expose
    private Integer orderCount;
    @SerializedName("subcategory")
    @Expose
    private String subcategory;
    /**
     * Read straight from sum_gram_value, with no unit conversion in this class.
     */
    @SerializedName("sum_gram_value")
    @Expose
    private Double sumGramValue;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_discount")
    @Expose
    private Double totalDiscount;
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Double getAvgDiscount() {
        return avgDiscount;
    }

    public Double getAvgPaid() {
        return avgPaid;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public String getCategory() {
        return category;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns null when order_count was absent, so guard before dividing a total by it.
     */
    public Integer getOrderCount() {
        return orderCount;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public Double getSumGramValue() {
        return sumGramValue;
    }

    public String getTitle() {
        return title;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    /**
     * Unboxing a null total into a double throws NullPointerException, so check before doing
     * arithmetic.
     */
    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setAvgDiscount(Double avgDiscount) {
        this.avgDiscount = avgDiscount;
    }

    public void setAvgPaid(Double avgPaid) {
        this.avgPaid = avgPaid;
    }

    public void setAvgPrice(Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setSumGramValue(Double sumGramValue) {
        this.sumGramValue = sumGramValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    /**
     * Stores the value as given, and the avg fields are not updated to match.
     */
    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
