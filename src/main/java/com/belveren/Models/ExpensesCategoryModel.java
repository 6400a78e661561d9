/*
 * Gson sets status and the list under "expensesCategories", a camelCase key unlike the snake_case
 * keys of the other replies. Either is null when its key is missing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the expenses categories list.
 */
public class ExpensesCategoryModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("expensesCategories")
    @Expose
    private List<ExpensesCategory> expensesCategories = null;

    /**
     * Boxed Boolean, so test it with Boolean.TRUE.equals or a null check before unboxing, since an
     * absent status is null.
     */
    public Boolean getStatus() {
        return status;
    }

    public List<ExpensesCategory> getExpensesCategories() {
        return expensesCategories;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setExpensesCategories(List<ExpensesCategory> expensesCategories) {
        this.expensesCategories = expensesCategories;
    }

}
