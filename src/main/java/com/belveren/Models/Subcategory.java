/*
 * Holds one subcategory record from JSON: id, title, description, image URL, active flag, creation
 * date and the organization_id and sub_organization_id values.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subcategory {

    /**
     * Boxed, so a missing "active" key reads as null, which is neither true nor false for an if
     * test and throws when unboxed.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * The creation date is kept as the raw JSON string; no parsing or time zone is applied here,
     * so comparing dates means parsing them first.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * organizationId and subOrganizationId are separate boxed Longs; either may be null when its
     * key is missing, and no relation between them is checked here.
     */
    @SerializedName("organization_id")
    @Expose
    private Long organizationId;
    @SerializedName("sub_organization_id")
    @Expose
    private Long subOrganizationId;
    @SerializedName("title")
    @Expose
    private String title;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getSubOrganizationId() {
        return subOrganizationId;
    }

    public void setSubOrganizationId(Long subOrganizationId) {
        this.subOrganizationId = subOrganizationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
