/*
 * Inherits User's fields and adds organization_name and token. Gson fills all of them, the
 * superclass keys included, from one flat "user" object.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "user" object of the login reply: a User plus the session token and the organization name.
 */
public class LoginUser extends User {

    @SerializedName("organization_name")
    @Expose
    private String organizationName;
    /**
     * Null when the reply has no token key, so check it before using it as the session value.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getOrganizationName() {
        return organizationName;
    }

    public String getToken() {
        return token;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
