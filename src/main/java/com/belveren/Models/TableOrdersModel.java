/*
 * Wraps a response holding a status, a message, a list of TableOrder entries under table_order,
 * and an optional SalesDetail under sales_detail.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableOrdersModel {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * This list and salesDetail both start null and remain null when their keys are absent, so
     * either getter may return null.
     */
    @SerializedName("table_order")
    @Expose
    private List<TableOrder> tableOrder = null;
    @SerializedName("sales_detail")
    @Expose
    private SalesDetail salesDetail= null;

    public String getMessage() {
        return message;
    }

    public SalesDetail getSalesDetail() {
        return salesDetail;
    }

    /**
     * Returns the raw boxed status, which is null when the key was missing.
     */
    public Boolean getStatus() {
        return status;
    }

    public List<TableOrder> getTableOrder() {
        return tableOrder;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSalesDetail(SalesDetail salesDetail) {
        this.salesDetail = salesDetail;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTableOrder(List<TableOrder> tableOrder) {
        this.tableOrder = tableOrder;
    }
}
