/*
 * Holds one sales summary row mapped by Gson from JSON: the date and day name as strings, the
 * day-of-week number, a sales count and a summed price.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sales {

    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("dayname")
    @Expose
    private String dayname;
    /**
     * dayofweek and dayname are separate keys; nothing here derives one from the other or checks
     * that they agree or that the number lies in any range.
     */
    @SerializedName("dayofweek")
    @Expose
    private Integer dayofweek;
    @SerializedName("sales_count")
    @Expose
    private Integer salesCount;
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
