package com.belveren.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so instances can be passed in a Bundle or Intent. Every element of tableOrders must
 * be serializable too, so OrderDetail and its additives are.
 */
public class OrderArranged implements Serializable {
    public String unixId;
    public Long itemId, servingId, id;
    public String title;
    public Double price;
    public Double count;
    public Double totalPrice, totalCount;
    /**
     * Initialized to false, so these two are non-null unless set to null later.
     */
    public Boolean gramType = false, additives = false;
    /**
     * Starts as an empty, mutable list rather than null.
     */
    public List<OrderDetail> tableOrders = new ArrayList<>();

}
