/*
 * Holds one item row with its title, price and a count, each bound to its JSON key by
 * @SerializedName.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopOrder {

    /**
     * The count is a String, not a number. Gson's String reading also accepts a JSON number such
     * as 3 and stores the text "3", so parse it before doing arithmetic.
     */
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("item_title")
    @Expose
    private String itemTitle;
    @SerializedName("price")
    @Expose
    private Double price;

    public String getCount() {
        return count;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Double getPrice() {
        return price;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

}
