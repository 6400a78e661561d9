/*
 * Public fields are read and written directly. The boxed ones start null, while count and
 * totalCount start at 0.
 */
package com.belveren.Models;

/**
 * One cart line of the customer menu screen; built in code, never parsed by Gson.
 */
public class CardMenuModel {

    public Long id;
    public String name;
    public String image;
    public Double price;
    public String note;
    public int count;
    public int totalCount;
    public Double totalPrice;
    public Servings servings;
    public Double gramValue;

}
