/*
 * Holds one kitchen order line with an image URL, mapped by Gson from snake_case JSON keys onto
 * private fields with plain accessors. Its fields and types match KitchenOrderList one for one. It
 * differs from KitchenOrder by having image_url and lacking field_id and table_id, so a table or
 * field is known here only by its title text. Nothing is validated or converted, and absent keys
 * leave null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KitchenOrderDetail {
    @SerializedName("additives")
    @Expose
    private String additives;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("field_title")
    @Expose
    private String fieldTitle;
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * The URL arrives as plain text and is stored as is, with no check that it is well formed or
     * non-empty, so code that loads an image from it has to handle null or blank values.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("item_id")
    @Expose
    private Long itemId;
    @SerializedName("item_title")
    @Expose
    private String itemTitle;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * This is a boxed Long, so an absent or null sales_id leaves it null rather than zero.
     */
    @SerializedName("sales_id")
    @Expose
    private Long salesId;
    @SerializedName("servings_title")
    @Expose
    private String servingsTitle;
    /**
     * This is held as a String with no enum mapping, so any check against it is an exact,
     * case-sensitive text comparison.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table_title")
    @Expose
    private String tableTitle;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("user_id")
    @Expose
    private Long userId;

    public String getAdditives() {
        return additives;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public Long getSalesId() {
        return salesId;
    }

    public String getServingsTitle() {
        return servingsTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public String getUser() {
        return user;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAdditives(String additives) {
        this.additives = additives;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFieldTitle(String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public void setSalesId(Long salesId) {
        this.salesId = salesId;
    }

    public void setServingsTitle(String servingsTitle) {
        this.servingsTitle = servingsTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
