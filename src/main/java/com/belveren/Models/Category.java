/*
 * Holds one category record that Gson reads from or writes to JSON, with each field bound to its
 * snake_case key by @SerializedName. Besides the server fields, it carries a selected flag that
 * starts as false.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * Boolean wrapper, so it is null when the JSON omits the key, and unboxing it into a primitive
     * boolean then throws NullPointerException.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double and a nested object becomes a map.
     */
    @SerializedName("create_date")
    @Expose
    private Object createDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image_url")
    @Expose
    private Object imageUrl;
    @SerializedName("organization_id")
    @Expose
    private Integer organizationId;

    /**
     * Starts false through the field initializer, which Gson keeps when the JSON has no selected
     * key because the class has a no-argument constructor. The value is also written back out
     * under selected.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected=false;
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }


    @SerializedName("sub_organization_id")
    @Expose
    private Integer subOrganizationId;
    @SerializedName("title")
    @Expose
    private String title;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getSubOrganizationId() {
        return subOrganizationId;
    }

    public void setSubOrganizationId(Integer subOrganizationId) {
        this.subOrganizationId = subOrganizationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
