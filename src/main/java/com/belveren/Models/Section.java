/*
 * Carries one section record as Gson maps it from JSON, each field tied to its key by
 * @SerializedName; all values are boxed, so any key missing from the JSON leaves that getter
 * returning null, except selected.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Section {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("badge")
    @Expose
    private Integer badge;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Gson builds this class through its implicit no-arg constructor, so selected stays false when
     * the key is absent; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;
    @SerializedName("title")
    @Expose
    private String title;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getBadge() {
        return badge;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
