/*
 * Maps an order-level summary from JSON through Gson keys: id, user id, note, dates, payment
 * commission, transactions and a set of money totals for price, tax, tax-free price, discount,
 * gift, paid and remaining. Every total is taken as sent; no method here derives one total from
 * another, so each setter changes only its own field. Accessors return or store references without
 * copying.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSummary {

    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("payment_commission")
    @Expose
    private Integer paymentCommission;
    @SerializedName("remaining")
    @Expose
    private Double remaining;
    @SerializedName("total_discount")
    @Expose
    private Double totalDiscount;
    @SerializedName("total_gift")
    @Expose
    private Double totalGift;
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("total_tax")
    @Expose
    private Double totalTax;
    @SerializedName("total_tax_free_price")
    @Expose
    private Double totalTaxFreePrice;
    @SerializedName("transactions")
    @Expose
    private List<String> transactions = null;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("user_id")
    @Expose
    private Long userId;

    public String getCreateDate() {
        return createDate;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public Integer getPaymentCommission() {
        return paymentCommission;
    }

    public Double getRemaining() {
        return remaining;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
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

    public Double getTotalTax() {
        return totalTax;
    }

    public Double getTotalTaxFreePrice() {
        return totalTaxFreePrice;
    }

    public List<String> getTransactions() {
        return transactions;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaymentCommission(Integer paymentCommission) {
        this.paymentCommission = paymentCommission;
    }

    public void setRemaining(Double remaining) {
        this.remaining = remaining;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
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

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    public void setTotalTaxFreePrice(Double totalTaxFreePrice) {
        this.totalTaxFreePrice = totalTaxFreePrice;
    }

    public void setTransactions(List<String> transactions) {
        this.transactions = transactions;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
