/*
 * Maps one order record from JSON through Gson keys: ids, table and table group ids, status, note,
 * dates, total price and two loosely typed fields. Each accessor reads or writes one field with no
 * validation, so any value the JSON carries, including null, reaches callers unchanged.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @SerializedName("canceled_reason")
    @Expose
    private Object canceledReason;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("fee_type")
    @Expose
    private Object feeType;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("table_id")
    @Expose
    private Long tableId;
    @SerializedName("tablegroup_id")
    @Expose
    private Long tablegroupId;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("user_id")
    @Expose
    private Long userId;

    public Object getCanceledReason() {
        return canceledReason;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Object getFeeType() {
        return feeType;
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

    public Long getTablegroupId() {
        return tablegroupId;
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

    public void setCanceledReason(Object canceledReason) {
        this.canceledReason = canceledReason;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFeeType(Object feeType) {
        this.feeType = feeType;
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

    public void setTablegroupId(Long tablegroupId) {
        this.tablegroupId = tablegroupId;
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
