/*
 * Gson maps name, image and count straight onto same-named fields. image keeps the raw string the
 * JSON sends, and absent keys leave null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one staff row of the member-of-the-month list.
 */
public class MemberMonth {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed Integer: null when count is missing, so unboxing it for display or sorting throws
     * NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Integer getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
