/*
 * Holds one ordered line item that Gson reads from or writes to JSON. @SerializedName binds each
 * field to a snake_case key, and the accessors only read or replace fields without computing
 * anything. price, additivesPrice, discount and totalPrice are stored independently, so nothing
 * here keeps totalPrice consistent with the others. The nested additives list carries Additive
 * objects for the same line.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableOrder {

    /**
     * Starts null and stays null when the JSON has no additives key, so callers must check for
     * null before iterating.
     */
    @SerializedName("additives")
    @Expose
    private List<Additive> additives = null;
    @SerializedName("additives_price")
    @Expose
    private Double additivesPrice;
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * Dates are kept as the raw JSON strings, with no parsing or format check here.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("discount")
    @Expose
    private Double discount;
    /**
     * Ids are boxed Long, so an absent key leaves null, and unboxing that to long throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("item_id")
    @Expose
    private Long itemId;
    @SerializedName("item_title")
    @Expose
    private String itemTitle;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("servings_id")
    @Expose
    private Long servingsId;
    @SerializedName("servings_title")
    @Expose
    private String servingsTitle;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("user_id")
    @Expose
    private Long userId;
    /**
     * Defaults to false because the field initializer runs when Gson builds the object through the
     * implicit no-argument constructor. A missing is_gift key therefore reads as false rather than
     * null.
     */
    @SerializedName("is_gift")
    @Expose
    private Boolean isGift=false;
    /**
     * This key is camelCase, unlike the others, so the JSON must spell it isSelected exactly; it
     * also defaults to false.
     */
    @SerializedName("isSelected")
    @Expose
    private Boolean isSelected=false;

    public Boolean getActive() {
        return active;
    }

    public List<Additive> getAdditives() {
        return additives;
    }

    public Double getAdditivesPrice() {
        return additivesPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Double getDiscount() {
        return discount;
    }

    /**
     * Returns the boxed flag, which is null only if it was set or deserialized as null.
     */
    public Boolean getGift() { return isGift;  }

    public Long getId() {
        return id;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getNote() {
        return note;
    }

    public Double getPrice() {
        return price;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public Long getServingsId() {
        return servingsId;
    }

    public String getServingsTitle() {
        return servingsTitle;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Long getUserId() {
        return userId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAdditives(List<Additive> additives) {
        this.additives = additives;
    }

    public void setAdditivesPrice(Double additivesPrice) {
        this.additivesPrice = additivesPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setGift(Boolean gift) { isGift = gift;  }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Stores the given value as is, including null, which would then make getSelected return null.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setServingsId(Long servingsId) {
        this.servingsId = servingsId;
    }

    public void setServingsTitle(String servingsTitle) {
        this.servingsTitle = servingsTitle;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
