/*
 * Holds an account record read from JSON: identity and contact fields, organization links, role,
 * language, model, version, and a selected flag that defaults to false. getFullName is the only
 * accessor that derives a value, by joining name and surname; every other accessor returns or
 * replaces one field.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("lang")
    @Expose
    private String lang;
    /**
     * Defaults to false when Gson creates the object through the implicit no-argument constructor
     * and the selected key is absent. An explicit JSON null replaces it with null.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("organization")
    @Expose
    private String organization;
    /**
     * organizationId is Integer while subOrganizationId is an untyped Object, so the two cannot be
     * compared directly.
     */
    @SerializedName("organization_id")
    @Expose
    private Integer organizationId;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * projects is a single String, not a list, so a value covering several projects arrives in
     * whatever text form the JSON sends.
     */
    @SerializedName("projects")
    @Expose
    private String projects;
    @SerializedName("role")
    @Expose
    private String role;
    /**
     * Because this is typed as Object, Gson picks the Java type from the JSON token. A number such
     * as 7 becomes the Double 7.0, a string stays a String, and null stays null, so check the type
     * before casting.
     */
    @SerializedName("sub_organization_id")
    @Expose
    private Object subOrganizationId;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("version")
    @Expose
    private String version;

    public Boolean getActive() {
        return active;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Joins name and surname with one space by string concatenation, so a null part prints as the
     * text null. Name "A" with surname null yields "A null", and an empty surname leaves a
     * trailing space, as in "A ".
     */
    public String getFullName() {
        return name+" "+surname;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLang() {
        return lang;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getOrganization() {
        return organization;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjects() {
        return projects;
    }

    public String getRole() {
        return role;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Object getSubOrganizationId() {
        return subOrganizationId;
    }

    public String getSurname() {
        return surname;
    }

    public String getVersion() {
        return version;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjects(String projects) {
        this.projects = projects;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setSubOrganizationId(Object subOrganizationId) {
        this.subOrganizationId = subOrganizationId;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
