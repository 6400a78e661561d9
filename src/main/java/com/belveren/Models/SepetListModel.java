/*
 * Groups a note, an order id, a table id and a list of Product items under the JSON keys shown,
 * for Gson to read or write as one object.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SepetListModel {

    @SerializedName("note")
    @Expose
    private String note;
    /**
     * The explicit null initializer matches a Long field's default, so with no "order_id" key
     * getOrder_id returns null and unboxing it to long would throw.
     */
    @SerializedName("order_id")
    @Expose
    private Long order_id = null;
    @SerializedName("products")
    @Expose
    private List<Product> products = null;
    @SerializedName("table_id")
    @Expose
    private Long table_id;

    public String getNote() {
        return this.note;
    }

    public Long getOrder_id() {
        return this.order_id;
    }

    public List<Product> getProducts() {
        return this.products;
    }

    public Long getTable_id() {
        return this.table_id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrder_id(Long order_id) {
        this.order_id = order_id;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setTable_id(Long table_id) {
        this.table_id = table_id;
    }

}
