/*
 * Plain serializable holder with public fields; tableOrders starts as an empty ArrayList and
 * serializes only if each TableOrder is serializable.
 */
package com.belveren.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SagData implements Serializable {
    public Boolean additives = false;
    public Double count;
    public Long id;
    public Long itemId;
    public Double price;
    public String title;
    public Double totalCount;
    public Double totalPrice;

    public List<TableOrder> tableOrders = new ArrayList<>();
}
