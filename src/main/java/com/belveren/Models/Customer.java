/*
 * Holds one customer as read by Gson. It has amounts under acik_limit, alacak, borc and
 * daily_limit, an id, name, unvan and active flag, plus a selected flag that starts as false.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {

    /**
     * The amount fields are Double wrappers, so each is null when its key is absent.
     */
    @SerializedName("acik_limit")
    @Expose
    private Double acikLimit;
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("alacak")
    @Expose
    private Double alacak;
    @SerializedName("borc")
    @Expose
    private Double borc;
    @SerializedName("daily_limit")
    @Expose
    private Double dailyLimit;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The selected accessors come before the field they use. Java allows this, since member order
     * does not affect field access.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * The initializer gives false when the JSON omits selected, because Gson runs the implicit
     * no-argument constructor. An explicit null in the JSON still overwrites it with null.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected=false;


    @SerializedName("unvan")
    @Expose
    private String unvan;

    public Double getAcikLimit() {
        return acikLimit;
    }

    public Boolean getActive() {
        return active;
    }

    public Double getAlacak() {
        return alacak;
    }

    public Double getBorc() {
        return borc;
    }

    public Double getDailyLimit() {
        return dailyLimit;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUnvan() {
        return unvan;
    }

    public void setAcikLimit(Double acikLimit) {
        this.acikLimit = acikLimit;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAlacak(Double alacak) {
        this.alacak = alacak;
    }

    public void setBorc(Double borc) {
        this.borc = borc;
    }

    public void setDailyLimit(Double dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnvan(String unvan) {
        this.unvan = unvan;
    }

}
