/*
 * Holds one entry of the last_order array that LastOrderModel wraps, with a name, a table label
 * and an integer time taken unchanged from JSON by Gson. Time is boxed, so an absent key leaves it
 * null rather than zero.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastOrder {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("time")
    @Expose
    private Integer time;

    public String getName() {
        return name;
    }

    public String getTable() {
        return table;
    }

    public Integer getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

}
