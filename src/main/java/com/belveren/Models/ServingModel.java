/*
 * Public serializable fields for one serving: id, title, price, gram value, two flags.
 */
package com.belveren.Models;

import java.io.Serializable;

public class ServingModel implements Serializable {

    public Double gramValue;
    public Long id;
    public Double price;
    public Boolean selected = false;
    public String title;
    public Boolean isGram = false;

}
