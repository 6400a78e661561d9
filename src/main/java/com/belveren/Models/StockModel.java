/*
 * Holds a Gson-parsed reply with a status flag and a list of Stocks, read and written only through
 * plain getters and setters.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the stocks list.
 */
public class StockModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Stays null, not empty, when the reply has no stocks key.
     */
    @SerializedName("stocks")
    @Expose
    private List<Stocks> stocks = null;

    public Boolean getStatus() {
        return status;
    }

    public List<Stocks> getStocks() {
        return stocks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStocks(List<Stocks> stocks) {
        this.stocks = stocks;
    }

}
