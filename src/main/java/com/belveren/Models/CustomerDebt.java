/*
 * Holds one debt entry as read by Gson. It has amounts (balance, discount, total paid, total
 * price), an age in days, a note, status and title, and ids under id, field_id and table_id.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDebt {

    /**
     * Balance is stored as sent. Nothing here computes it from, or checks it against, total_price,
     * total_paid or discount.
     */
    @SerializedName("balance")
    @Expose
    private Double balance;
    /**
     * Integer, so a fractional day_ago value makes Gson throw JsonSyntaxException, and a missing
     * key leaves it null.
     */
    @SerializedName("day_ago")
    @Expose
    private Integer dayAgo;
    @SerializedName("discount")
    @Expose
    private Double discount;
    /**
     * The three ids are Long wrappers, and each may be null on its own when its key is absent.
     */
    @SerializedName("field_id")
    @Expose
    private Long fieldId;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Status is a plain string, not an enum, so any value the server sends is accepted and
     * comparisons must match its exact text.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table_id")
    @Expose
    private Long tableId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Integer getDayAgo() {
        return dayAgo;
    }

    public void setDayAgo(Integer dayAgo) {
        this.dayAgo = dayAgo;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
