/*
 * Acts as one shared response envelope. Gson fills only the keys present in a given JSON reply and
 * leaves every other field null, so callers read status or success and then the one payload they
 * expect.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseMessages {

    /**
     * Field names follow the JSON keys, not the types: "card" holds a Customer, "users" a single
     * User and "tables" a single Table. A JSON array under "users" or "tables" would therefore
     * make Gson fail to parse the whole reply.
     */
    @SerializedName("card")
    @Expose
    private Customer card;
    @SerializedName("expenses")
    @Expose
    private Expenses expenses;
    @SerializedName("expensesCategory")
    @Expose
    private ExpensesCategory expensesCategory;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order")
    @Expose
    private Order order;
    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * status and success come from separate Boolean keys, and either may be null when its key is
     * absent, so test them with Boolean.TRUE.equals(...) rather than unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("tables")
    @Expose
    private Table tables;
    @SerializedName("users")
    @Expose
    private User users;

    public Customer getCard() {
        return card;
    }

    public Expenses getExpenses() {
        return expenses;
    }

    public ExpensesCategory getExpensesCategory() {
        return expensesCategory;
    }

    public String getMessage() {
        return message;
    }

    public Order getOrder() {
        return order;
    }

    public Product getProduct() {
        return product;
    }

    public Boolean getStatus() {
        return status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Table getTables() {
        return tables;
    }

    public User getUsers() {
        return users;
    }

    public void setCard(Customer card) {
        this.card = card;
    }

    public void setExpenses(Expenses expenses) {
        this.expenses = expenses;
    }

    public void setExpensesCategory(ExpensesCategory expensesCategory) {
        this.expensesCategory = expensesCategory;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTables(Table tables) {
        this.tables = tables;
    }

    public void setUsers(User users) {
        this.users = users;
    }
}
