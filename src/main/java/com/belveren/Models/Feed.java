/*
 * Holds one entry of the FeedModel report list, mapped by Gson between JSON keys and fields
 * through @SerializedName, with @Expose taking effect only on a Gson instance set to require it.
 * It groups cancellation details, references to a field, table and user with their display names,
 * and totals for gift, paid and price. Nothing is computed: the getters and setters pass values
 * through, and absent keys leave every field null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feed {

    /**
     * cancel_date, cancel_reason and cancel_user_id are separate keys, and nothing ties them to
     * status or requires them to be set together.
     */
    @SerializedName("cancel_date")
    @Expose
    private String cancelDate;
    @SerializedName("cancel_reason")
    @Expose
    private String cancelReason;
    @SerializedName("cancel_user_id")
    @Expose
    private Long cancelUserId;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a String, a Double for
     * any number, a Boolean, a LinkedTreeMap for an object, a List for an array, or null.
     */
    @SerializedName("card_id")
    @Expose
    private Object cardId;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("daydate")
    @Expose
    private String daydate;
    /**
     * Double amounts, including discount and the three totals, are stored as received, and nothing
     * derives totalPaid from totalPrice and discount.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    /**
     * Each id and its name (field_id with field_name, table_id with table_name, user_id with
     * username) arrive as independent keys that are not linked here.
     */
    @SerializedName("field_id")
    @Expose
    private Long fieldId;
    @SerializedName("field_name")
    @Expose
    private String fieldName;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * status is a free String, not an enum, so any value in the JSON is accepted.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table_id")
    @Expose
    private Long tableId;
    @SerializedName("table_name")
    @Expose
    private String tableName;
    @SerializedName("total_gift")
    @Expose
    private Double totalGift;
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("user_id")
    @Expose
    private Long userId;
    @SerializedName("username")
    @Expose
    private String username;

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public Long getCancelUserId() {
        return cancelUserId;
    }

    /**
     * Callers must check the runtime type before casting, because a numeric id comes back as
     * Double, not Long.
     */
    public Object getCardId() {
        return cardId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDaydate() {
        return daydate;
    }

    public Double getDiscount() {
        return discount;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public Long getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public Double getTotalGift() {
        return totalGift;
    }

    public Double getTotalPaid() {
        return totalPaid;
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

    public String getUsername() {
        return username;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCancelUserId(Long cancelUserId) {
        this.cancelUserId = cancelUserId;
    }

    /**
     * Takes any Object, and Gson serializes it using the runtime type of the value passed.
     */
    public void setCardId(Object cardId) {
        this.cardId = cardId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDaydate(String daydate) {
        this.daydate = daydate;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTotalGift(Double totalGift) {
        this.totalGift = totalGift;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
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

    public void setUsername(String username) {
        this.username = username;
    }
}
