/*
 * Holds one per-item sales entry keyed by item id and title, with a sales count, a summed price,
 * and averages for price, paid amount and discount as sent in the JSON.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopProducts {

    /**
     * The three averages are taken as sent and are not recomputed. Nothing checks that avgPrice
     * times salesCount matches sumPrice: for 3 sales averaging 10.0 the expected sum is 30.0, but
     * a differing sumPrice would be kept as is.
     */
    @SerializedName("avg_discount")
    @Expose
    private Double avgDiscount;
    @SerializedName("avg_paid")
    @Expose
    private Double avgPaid;
    @SerializedName("avg_price")
    @Expose
    private Double avgPrice;
    /**
     * This is Long, matching TableOrder.itemId, so ids from both classes can be compared with
     * equals without conversion.
     */
    @SerializedName("item_id")
    @Expose
    private Long itemId;
    @SerializedName("item_title")
    @Expose
    private String itemTitle;
    @SerializedName("sales_count")
    @Expose
    private Integer salesCount;
    @SerializedName("sum_price")
    @Expose
    private Double sumPrice;

    public Double getAvgDiscount() {
        return avgDiscount;
    }

    public Double getAvgPaid() {
        return avgPaid;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Integer getSalesCount() {
        return salesCount;
    }

    public Double getSumPrice() {
        return sumPrice;
    }

    public void setAvgDiscount(Double avgDiscount) {
        this.avgDiscount = avgDiscount;
    }

    public void setAvgPaid(Double avgPaid) {
        this.avgPaid = avgPaid;
    }

    public void setAvgPrice(Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setSalesCount(Integer salesCount) {
        this.salesCount = salesCount;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }


}
