/*
 * Serializable holder with public fields; the int fields start at 0 and the Double ones at null.
 */
package com.belveren.Models;

import java.io.Serializable;

public class SalesHourlyReport implements Serializable {
    public int count;
    public Double discount;
    public int graphHeight;
    public int halfScore;
    public String title;
    public int topScore;
    public Double totalPaid;
    public Double totalPrice;

}
