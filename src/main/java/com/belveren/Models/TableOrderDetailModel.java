/*
 * Wraps one response that carries a status flag, a message, a list of OrderDetail rows and one
 * OrderSummary, each bound by @SerializedName to its JSON key.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableOrderDetailModel {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null rather than empty when the order_details key is missing, so callers should check
     * before looping.
     */
    @SerializedName("order_details")
    @Expose
    private List<OrderDetail> orderDetails = null;
    @SerializedName("order_summary")
    @Expose
    private OrderSummary orderSummary;
    /**
     * Boxed Boolean: an absent status key leaves null, which throws if it is unboxed in an if
     * test.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
