/*
 * Holds the dashboard figures that Gson reads as one object. These are order and table counts,
 * today's and overall completed and cancelled figures, paid and price totals split into delivery
 * and table orders, top products and today's transactions. Each field is bound to its snake_case
 * key and has a plain getter and setter, with getters grouped before setters. Transactions come in
 * two forms for both delivery and table orders: a parsed field and a _raw string.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dashboard {

    /**
     * Integer counts reject fractional JSON numbers: a value like 3.5 makes Gson throw
     * JsonSyntaxException, while 3 reads as 3.
     */
    @SerializedName("active_orders")
    @Expose
    private Integer activeOrders;
    @SerializedName("active_tables")
    @Expose
    private Integer activeTables;
    /**
     * Stored as sent; the class does not compute this average from the totals.
     */
    @SerializedName("daily_avg_prices")
    @Expose
    private Double dailyAvgPrices;
    @SerializedName("today_cancelled_orders")
    @Expose
    private Integer todayCancelledOrders;
    @SerializedName("today_completed_orders")
    @Expose
    private Integer todayCompletedOrders;
    @SerializedName("today_top_product")
    @Expose
    private String todayTopProduct;
    /**
     * Unlike the Integer fields above, this field and the other Orders fields typed Double accept
     * fractional numbers. A JSON 4 reads back as 4.0, and printing it shows the decimal.
     */
    @SerializedName("today_total_delivery_orders")
    @Expose
    private Double todayTotalDeliveryOrders;
    @SerializedName("today_total_delivery_price")
    @Expose
    private Double todayTotalDeliveryPrice;
    @SerializedName("today_total_paid")
    @Expose
    private Double todayTotalPaid;
    @SerializedName("today_total_price")
    @Expose
    private Double todayTotalPrice;
    @SerializedName("today_total_table_orders")
    @Expose
    private Double todayTotalTableOrders;
    @SerializedName("today_total_table_price")
    @Expose
    private Double todayTotalTablePrice;
    /**
     * Typed Object, so Gson keeps the JSON shape as it comes: an array becomes an ArrayList, an
     * object a map and a string a String, while null stays null. Callers must check the runtime
     * type before using it.
     */
    @SerializedName("todays_delivery_order_transactions")
    @Expose
    private Object todaysDeliveryOrderTransactions;
    /**
     * The _raw fields hold text exactly as sent. Nothing in this class parses them or checks that
     * they match the parsed fields.
     */
    @SerializedName("todays_delivery_order_transactions_raw")
    @Expose
    private String todaysDeliveryOrderTransactionsRaw;
    /**
     * Gson fills this list by reading each element as a TodaysTableOrderTransaction. It stays null
     * when the key is absent, and the getter returns the list itself rather than a copy.
     */
    @SerializedName("todays_table_order_transactions")
    @Expose
    private List<TodaysTableOrderTransaction> todaysTableOrderTransactions = null;
    @SerializedName("todays_table_order_transactions_raw")
    @Expose
    private String todaysTableOrderTransactionsRaw;
    /**
     * There are two top product strings, top_product and today_top_product, kept separately with
     * no link between them here.
     */
    @SerializedName("top_product")
    @Expose
    private String topProduct;
    /**
     * The total cancelled and completed fields are Doubles while today's are Integers, so mixing
     * them in arithmetic unboxes to double.
     */
    @SerializedName("total_cancelled_orders")
    @Expose
    private Double totalCancelledOrders;
    @SerializedName("total_completed_orders")
    @Expose
    private Double totalCompletedOrders;
    /**
     * Money totals are Double wrappers and null when absent, so summing them directly throws
     * NullPointerException on unboxing.
     */
    @SerializedName("total_paid")
    @Expose
    private Double totalPaid;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Integer getActiveOrders() {
        return activeOrders;
    }

    public Integer getActiveTables() {
        return activeTables;
    }

    public Double getDailyAvgPrices() {
        return dailyAvgPrices;
    }

    public Integer getTodayCancelledOrders() {
        return todayCancelledOrders;
    }

    public Integer getTodayCompletedOrders() {
        return todayCompletedOrders;
    }

    public String getTodayTopProduct() {
        return todayTopProduct;
    }

    public Double getTodayTotalDeliveryOrders() {
        return todayTotalDeliveryOrders;
    }

    public Double getTodayTotalDeliveryPrice() {
        return todayTotalDeliveryPrice;
    }

    public Double getTodayTotalPaid() {
        return todayTotalPaid;
    }

    public Double getTodayTotalPrice() {
        return todayTotalPrice;
    }

    public Double getTodayTotalTableOrders() {
        return todayTotalTableOrders;
    }

    public Double getTodayTotalTablePrice() {
        return todayTotalTablePrice;
    }

    public Object getTodaysDeliveryOrderTransactions() {
        return todaysDeliveryOrderTransactions;
    }

    public String getTodaysDeliveryOrderTransactionsRaw() {
        return todaysDeliveryOrderTransactionsRaw;
    }

    public List<TodaysTableOrderTransaction> getTodaysTableOrderTransactions() {
        return todaysTableOrderTransactions;
    }

    public String getTodaysTableOrderTransactionsRaw() {
        return todaysTableOrderTransactionsRaw;
    }

    public String getTopProduct() {
        return topProduct;
    }

    public Double getTotalCancelledOrders() {
        return totalCancelledOrders;
    }

    public Double getTotalCompletedOrders() {
        return totalCompletedOrders;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Setters store the given value without validation or copying. Passing null clears a field,
     * and passing a list shares it with the caller.
     */
    public void setActiveOrders(Integer activeOrders) {
        this.activeOrders = activeOrders;
    }

    public void setActiveTables(Integer activeTables) {
        this.activeTables = activeTables;
    }

    public void setDailyAvgPrices(Double dailyAvgPrices) {
        this.dailyAvgPrices = dailyAvgPrices;
    }

    public void setTodayCancelledOrders(Integer todayCancelledOrders) {
        this.todayCancelledOrders = todayCancelledOrders;
    }

    public void setTodayCompletedOrders(Integer todayCompletedOrders) {
        this.todayCompletedOrders = todayCompletedOrders;
    }

    public void setTodayTopProduct(String todayTopProduct) {
        this.todayTopProduct = todayTopProduct;
    }

    public void setTodayTotalDeliveryOrders(Double todayTotalDeliveryOrders) {
        this.todayTotalDeliveryOrders = todayTotalDeliveryOrders;
    }

    public void setTodayTotalDeliveryPrice(Double todayTotalDeliveryPrice) {
        this.todayTotalDeliveryPrice = todayTotalDeliveryPrice;
    }

    public void setTodayTotalPaid(Double todayTotalPaid) {
        this.todayTotalPaid = todayTotalPaid;
    }

    public void setTodayTotalPrice(Double todayTotalPrice) {
        this.todayTotalPrice = todayTotalPrice;
    }

    public void setTodayTotalTableOrders(Double todayTotalTableOrders) {
        this.todayTotalTableOrders = todayTotalTableOrders;
    }

    public void setTodayTotalTablePrice(Double todayTotalTablePrice) {
        this.todayTotalTablePrice = todayTotalTablePrice;
    }

    public void setTodaysDeliveryOrderTransactions(Object todaysDeliveryOrderTransactions) {
        this.todaysDeliveryOrderTransactions = todaysDeliveryOrderTransactions;
    }

    public void setTodaysDeliveryOrderTransactionsRaw(String todaysDeliveryOrderTransactionsRaw) {
        this.todaysDeliveryOrderTransactionsRaw = todaysDeliveryOrderTransactionsRaw;
    }

    public void setTodaysTableOrderTransactions(List<TodaysTableOrderTransaction> todaysTableOrderTransactions) {
        this.todaysTableOrderTransactions = todaysTableOrderTransactions;
    }

    public void setTodaysTableOrderTransactionsRaw(String todaysTableOrderTransactionsRaw) {
        this.todaysTableOrderTransactionsRaw = todaysTableOrderTransactionsRaw;
    }

    public void setTopProduct(String topProduct) {
        this.topProduct = topProduct;
    }

    public void setTotalCancelledOrders(Double totalCancelledOrders) {
        this.totalCancelledOrders = totalCancelledOrders;
    }

    public void setTotalCompletedOrders(Double totalCompletedOrders) {
        this.totalCompletedOrders = totalCompletedOrders;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
