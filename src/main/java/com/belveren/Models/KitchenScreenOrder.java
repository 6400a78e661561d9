/*
 * Holds one order summary for a screen listing, read from JSON by Gson: ids, titles, a user, an
 * item count and a minute value. It also has a selected flag that callers can change through
 * setSelected. That flag starts as false, and Gson leaves the default in place when the key is
 * absent because it builds the object with the implicit no-argument constructor. An explicit null
 * in the JSON replaces the default with null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KitchenScreenOrder {
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("field_title")
    @Expose
    private String fieldTitle;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("minute")
    @Expose
    private Integer minute;
    @SerializedName("table_title")
    @Expose
    private String tableTitle;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("user_id")
    @Expose
    private Long userId;
    /**
     * This field is annotated like the others, so a value set locally is written out again
     * whenever the object is serialized with Gson.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected=false;


    public Integer getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public Long getId() {
        return id;
    }

    public Integer getMinute() {
        return minute;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public String getUser() {
        return user;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFieldTitle(String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
