/*
 * Holds a response with a status flag, a message, a token status string, and nested Organization
 * and LoginUser objects that Gson fills by the same annotation rules. Status is a boxed Boolean,
 * so an absent key leaves it null, and testing getStatus() directly in an if would throw on
 * unboxing.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("organization")
    @Expose
    private Organization organization;
    /**
     * This is declared as Object, so Gson picks the runtime type from the JSON: a map for an
     * object, a list for an array, a Double for a number, or a String.
     */
    @SerializedName("paymentTypes")
    @Expose
    private Object paymentTypes;
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("token_status")
    @Expose
    private String tokenStatus;
    @SerializedName("user")
    @Expose
    private LoginUser user;

    public String getMessage() {
        return message;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Object getPaymentTypes() {
        return paymentTypes;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTokenStatus() {
        return tokenStatus;
    }

    public LoginUser getUser() {
        return user;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public void setPaymentTypes(Object paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTokenStatus(String tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public void setUser(LoginUser user) {
        this.user = user;
    }

}
