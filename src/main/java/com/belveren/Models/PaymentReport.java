/*
 * Maps one report row of title, fee id, count, average and sum through Gson keys, with plain
 * accessors.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentReport {

    @SerializedName("avg")
    @Expose
    private Double avg;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("fee_id")
    @Expose
    private Long feeId;
    @SerializedName("sum")
    @Expose
    private String sum;
    @SerializedName("title")
    @Expose
    private String title;

    public Double getAvg() {
        return avg;
    }

    public Integer getCount() {
        return count;
    }

    public Long getFeeId() {
        return feeId;
    }

    public String getSum() {
        return sum;
    }

    public String getTitle() {
        return title;
    }

    public void setAvg(Double avg) {
        this.avg = avg;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFeeId(Long feeId) {
        this.feeId = feeId;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
