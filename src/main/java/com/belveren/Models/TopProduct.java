/*
 * Holds one per-user sales entry: the user's id, full name, role and image URL, alongside a sales
 * count and a summed price, all mapped from JSON keys.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopProduct {

    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("role")
    @Expose
    private String role;
    /**
     * salesCount and sumPrice arrive already aggregated, and nothing here derives one from the
     * other. An average per sale is sumPrice divided by salesCount: for example, 120.0 over 4
     * gives 30.0. A count of 0 yields Infinity or NaN rather than an exception.
     */
    @SerializedName("sales_count")
    @Expose
    private Integer salesCount;
    @SerializedName("sum_price")
    @Expose
    private Double sumPrice;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public String getFullname() {
        return fullname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRole() {
        return role;
    }

    public Integer getSalesCount() {
        return salesCount;
    }

    public Double getSumPrice() {
        return sumPrice;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSalesCount(Integer salesCount) {
        this.salesCount = salesCount;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
