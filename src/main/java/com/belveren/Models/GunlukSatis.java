/*
 * Holds one entry of the sales list in GunlukSatisModel as Gson maps it from JSON, pairing a day's
 * date and name with a sale count and a summed price.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GunlukSatis {

    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * dayname and dayofweek are separate keys, and nothing here derives one from the other or
     * checks the range of dayofweek.
     */
    @SerializedName("dayname")
    @Expose
    private String dayname;
    @SerializedName("dayofweek")
    @Expose
    private Integer dayofweek;
    @SerializedName("sales_count")
    @Expose
    private Integer salesCount;
    /**
     * A Double sum as received, which getSumPrice returns as null when the key is missing.
     */
    @SerializedName("sum_price")
    @Expose
    private Double sumPrice;

    public String getCreateDate() {
        return createDate;
    }

    public String getDayname() {
        return dayname;
    }

    public Integer getDayofweek() {
        return dayofweek;
    }

    /**
     * Null when sales_count is absent, and unboxing would then throw.
     */
    public Integer getSalesCount() {
        return salesCount;
    }

    public Double getSumPrice() {
        return sumPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDayname(String dayname) {
        this.dayname = dayname;
    }

    public void setDayofweek(Integer dayofweek) {
        this.dayofweek = dayofweek;
    }

    public void setSalesCount(Integer salesCount) {
        this.salesCount = salesCount;
    }

    public void setSumPrice(Double sumPrice) {
        this.sumPrice = sumPrice;
    }
}
