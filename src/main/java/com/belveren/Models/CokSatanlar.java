/*
 * Holds one row with a product title, sales count and sales price, bound by Gson to product_title,
 * sales_count and sales_price.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CokSatanlar {

    @SerializedName("product_title")
    @Expose
    private String productTitle;
    /**
     * Integer, so a fractional JSON number such as 2.5 makes Gson fail instead of rounding. A
     * missing key leaves it null.
     */
    @SerializedName("sales_count")
    @Expose
    private Integer salesCount;
    @SerializedName("sales_price")
    @Expose
    private Double salesPrice;

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public Integer getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(Integer salesCount) {
        this.salesCount = salesCount;
    }

    public Double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(Double salesPrice) {
        this.salesPrice = salesPrice;
    }

}
