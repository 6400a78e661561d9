/*
 * Wraps a customer_detail object and a customer_history list, both filled by Gson. Either stays
 * null when its key is missing, since the list field's explicit null is also the default.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerDetailModel {

    @SerializedName("customer_detail")
    @Expose
    private CustomerDetail customerDetail;
    /**
     * The getter hands back the stored list itself, so changes made through it change this model.
     */
    @SerializedName("customer_history")
    @Expose
    private List<CustomerHistory> customerHistory = null;
    public CustomerDetail getCustomerDetail() {
        return customerDetail;
    }

    public void setCustomerDetail(CustomerDetail customerDetail) {
        this.customerDetail = customerDetail;
    }

    public List<CustomerHistory> getCustomerHistory() {
        return customerHistory;
    }

    public void setCustomerHistory(List<CustomerHistory> customerHistory) {
        this.customerHistory = customerHistory;
    }

}
