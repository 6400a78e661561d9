/*
 * Gson reads the "sales" array into a list of Sales rows. The field stays null when the key is
 * missing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the daily sales report rows (same JSON as GunlukSatisModel).
 */
public class SalesReportResponse {

    @SerializedName("sales")
    @Expose
    private List<Sales> sales = null;

    public List<Sales> getSales() {
        return sales;
    }

    public void setSales(List<Sales> sales) {
        this.sales = sales;
    }

}
