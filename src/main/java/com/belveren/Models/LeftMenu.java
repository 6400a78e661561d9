/*
 * Holds one menu entry with a code and a title read from JSON by Gson. Its selected flag starts
 * false and keeps that value unless the JSON carries a selected key or setSelected changes it.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeftMenu {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("title")
    @Expose
    private String title;


    @SerializedName("selected")
    @Expose
    private Boolean selected = false;


    public String getCode() {
        return code;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
