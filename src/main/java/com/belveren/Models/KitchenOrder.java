/*
 * Holds one kitchen order line as Gson reads it from a JSON object, with each private field filled
 * from the snake_case key named in its SerializedName annotation and reached through plain getters
 * and setters. Nothing is validated or converted: ids stay boxed Long, the creation time stays the
 * server's raw text, and any key absent from the JSON leaves its field null. Unlike
 * KitchenOrderDetail and KitchenOrderList, it carries the numeric field and table ids beside their
 * titles and has no image URL.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor and sets the private fields
 * by reflection, so parsing does not go through the setters. The Expose marks only take effect
 * when the Gson instance is built with excludeFieldsWithoutExposeAnnotation.
 */
public class KitchenOrder {

    @SerializedName("additives")
    @Expose
    private String additives;
    /**
     * This is stored exactly as the server's text and never parsed here, so any ordering or age
     * calculation has to parse it first.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("field_id")
    @Expose
    private Long fieldId;
    @SerializedName("field_title")
    @Expose
    private String fieldTitle;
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
    @SerializedName("sales_id")
    @Expose
    private Long salesId;
    @SerializedName("servings_title")
    @Expose
    private String servingsTitle;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table_id")
    @Expose
    private Long tableId;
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

    public Long getFieldId() {
        return fieldId;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    /**
     * Returns a boxed Long that is null when the JSON had no id key, so unboxing it into a long
     * throws NullPointerException.
     */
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

    public Long getSalesId() {
        return salesId;
    }

    public String getServingsTitle() {
        return servingsTitle;
    }

    public String getStatus() {
        return status;
    }

    public Long getTableId() {
        return tableId;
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

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldTitle(String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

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

    public void setSalesId(Long salesId) {
        this.salesId = salesId;
    }

    public void setServingsTitle(String servingsTitle) {
        this.servingsTitle = servingsTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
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
