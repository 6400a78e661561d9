/*
 * Holds company settings in a Serializable object. It is built either empty and filled through
 * setters, or in one step through the nine-argument constructor. There are no JSON annotations,
 * and nothing validates or defaults any value.
 */
package com.belveren.Models;

import java.io.Serializable;

public class SaveCompany implements Serializable {

    public SaveCompany() {
    }

    /**
     * Five Boolean parameters come in a row, so passing tablePrice, completeOrder, moveTable,
     * cancelTable and cancelOrder in the wrong order compiles and silently swaps the flags; any of
     * them may also be null.
     */
    public SaveCompany(Long id, String name, String currency, String phoneNumber, Boolean tablePrice, Boolean completeOrder, Boolean moveTable, Boolean cancelTable, Boolean cancelOrder) {
        this.id = id;
        this.name = name;
        this.currency = currency;
        this.phoneNumber = phoneNumber;
        this.tablePrice = tablePrice;
        this.completeOrder = completeOrder;
        this.moveTable = moveTable;
        this.cancelTable = cancelTable;
        this.cancelOrder = cancelOrder;
    }

    /**
     * Fields are package-private, so other classes in com.belveren.Models can read and write them
     * directly without the accessors.
     */
    Long id;

    String name;

    String currency;

    String phoneNumber;

    Boolean tablePrice;

    Boolean completeOrder;

    Boolean moveTable;

    Boolean cancelTable;

    Boolean cancelOrder;

    public Boolean getCancelOrder() {
        return cancelOrder;
    }

    public Boolean getCancelTable() {
        return cancelTable;
    }

    /**
     * This accessor pair is spelled getComleteOrder and setComleteOrder but reads and writes
     * completeOrder, so code that finds the property by name must use that spelling.
     */
    public Boolean getComleteOrder() {
        return completeOrder;
    }

    public String getCurrency() {
        return currency;
    }

    public Long getId() {
        return id;
    }

    public Boolean getMoveTable() {
        return moveTable;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getTablePrice() {
        return tablePrice;
    }

    public void setCancelOrder(Boolean cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public void setCancelTable(Boolean cancelTable) {
        this.cancelTable = cancelTable;
    }

    public void setComleteOrder(Boolean completeOrder) {
        this.completeOrder = completeOrder;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoveTable(Boolean moveTable) {
        this.moveTable = moveTable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTablePrice(Boolean tablePrice) {
        this.tablePrice = tablePrice;
    }
}
