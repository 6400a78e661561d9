/*
 * Holds two strings read from the keys code and name. Because code is a String, any leading plus
 * sign or zeros are kept exactly as the JSON gives them, and a missing key leaves null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one country of the bundled country list: phone code and name.
 */
public class Country {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

}
