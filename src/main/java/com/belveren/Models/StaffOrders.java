/*
 * Holds one row naming a user by id, name and role, with an image URL, a count and price, paid and
 * discount amounts, as Gson maps them from JSON.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffOrders {

    /**
     * Boxed Integer, so a missing "count" returns null and unboxing it throws.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("paid")
    @Expose
    private Double paid;
    /**
     * Price, paid and discount are stored as Doubles with no arithmetic here; sums done on them
     * carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Role arrives as free text; nothing here checks it against a fixed set.
     */
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * Long id kept apart from the display name in user.
     */
    @SerializedName("user_id")
    @Expose
    private Long userId;

    public Integer getCount() {
        return this.count;
    }

    public Double getDiscount() {
        return this.discount;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Double getPaid() {
        return this.paid;
    }

    public Double getPrice() {
        return this.price;
    }

    public String getRole() {
        return this.role;
    }

    public String getUser() {
        return this.user;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPaid(Double paid) {
        this.paid = paid;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
