/*
 * Holds one transaction record as flat JSON fields: the user id and fullname, section and table,
 * channel, payment type, status, dates, and the total price and total paid. Every value is kept as
 * delivered, and the class has only getters and setters.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodaysTableOrderTransaction {

    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Like createDate, this is a raw string with no parsing; it is null when the JSON omits the
     * key or sends null.
     */
    @SerializedName("order_complete_date")
    @Expose
    private String orderCompleteDate;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("section")
    @Expose
    private String section;
    /**
     * Status is free text, so comparisons against it must match the exact string the JSON sends,
     * including case.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table")
    @Expose
    private String table;
    /**
     * totalPaid and totalPrice are separate values from the JSON. Nothing here computes or
     * compares them, so any difference between them comes from the source data.
     */
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    /**
     * This is Integer while id is Long, so a user id above 2147483647 cannot be read into this
     * field.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public String getChannel() {
        return channel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFullname() {
        return fullname;
    }

    public Long getId() {
        return id;
    }

    public String getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getSection() {
        return section;
    }

    public String getStatus() {
        return status;
    }

    public String getTable() {
        return table;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderCompleteDate(String orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
