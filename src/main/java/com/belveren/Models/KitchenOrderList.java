/*
 * Holds one entry of a kitchen order listing as Gson decodes it from JSON, with each private field
 * bound to the snake_case key in its SerializedName annotation. It has the same fields and types
 * as KitchenOrderDetail, so a JSON object binds to both alike. KitchenOrder instead replaces
 * image_url with the numeric field_id and table_id. The getters and setters only read and write
 * the fields, and absent keys stay null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson uses the implicit no-argument one and then writes the
 * fields directly. A field initializer added here would therefore survive only for keys absent
 * from the JSON.
 */
public class KitchenOrderList {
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
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("item_id")
    @Expose
    private Long itemId;
    @SerializedName("item_title")
    @Expose
    private String itemTitle;
    /**
     * This stays null when the key is absent. An empty string is kept as empty rather than turned
     * into null, so display code has to treat both cases.
     */
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("sales_id")
    @Expose
    private Long salesId;
    @SerializedName("servings_title")
    @Expose
    private String servingsTitle;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table_title")
    @Expose
    private String tableTitle;
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * This is boxed, so an absent user_id can be told apart from 0, but unboxing the null throws.
     */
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
