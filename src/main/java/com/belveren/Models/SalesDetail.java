/*
 * Holds one sale's money totals, note, user id and dates as Gson reads them from JSON. Every field
 * is boxed, so each is null when its key is missing, and the accessors do no arithmetic.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesDetail {

    /**
     * createDate and updateDate are unparsed strings in whatever format the JSON uses.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * Money amounts are Double, so sums drift; for example 0.1 + 0.2 gives 0.30000000000000004, so
     * round before display or comparison.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * Read from JSON, not computed. Nothing here derives it from totalPrice, discount, totalGift
     * or totalPaid, so the five values need not agree, and code that shows them side by side
     * should not assume they do.
     */
    @SerializedName("remaining")
    @Expose
    private Double remaining;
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

    public String getCreateDate() {
        return createDate;
    }

    public Double getDiscount() {
        return discount;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public Double getRemaining() {
        return remaining;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRemaining(Double remaining) {
        this.remaining = remaining;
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
}
