/*
 * Holds one payment option that Gson reads from JSON. Each field is bound to its key by
 * @SerializedName, and the getters and setters only pass values through, with no checks or derived
 * values.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentType {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("commission")
    @Expose
    private Integer commission;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;
    @SerializedName("title")
    @Expose
    private String title;

    public Boolean getActive() {
        return active;
    }

    public Integer getCommission() {
        return commission;
    }

    public Long getId() {
        return id;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
