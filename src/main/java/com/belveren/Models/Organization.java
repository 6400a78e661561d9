/*
 * Maps an organization record from JSON through Gson keys: id and owner id, name, description,
 * logo and url text, phone, currency and language codes, coordinates, theme id, five optional text
 * fields and a nested settings object. Each accessor reads or writes one field with no checks. Any
 * key missing from the JSON leaves its field null, including the numeric ones, which are all
 * boxed.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organization {

    @SerializedName("active_projects")
    @Expose
    private String activeProjects;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("global_theme_id")
    @Expose
    private Integer globalThemeId;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("optional1")
    @Expose
    private String optional1;
    @SerializedName("optional2")
    @Expose
    private String optional2;
    @SerializedName("optional3")
    @Expose
    private String optional3;
    @SerializedName("optional4")
    @Expose
    private String optional4;
    @SerializedName("optional5")
    @Expose
    private String optional5;
    @SerializedName("owner_id")
    @Expose
    private Integer ownerId;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("settings")
    @Expose
    private LoginSettings settings;
    @SerializedName("url")
    @Expose
    private String url;

    public String getActiveProjects() {
        return activeProjects;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Integer getGlobalThemeId() {
        return globalThemeId;
    }

    public Long getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getLogo() {
        return logo;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getOptional1() {
        return optional1;
    }

    public String getOptional2() {
        return optional2;
    }

    public String getOptional3() {
        return optional3;
    }

    public String getOptional4() {
        return optional4;
    }

    public String getOptional5() {
        return optional5;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public LoginSettings getSettings() {
        // Returns the held LoginSettings reference, so changes made through it show in this
        // Organization.
        return settings;
    }

    public String getUrl() {
        return url;
    }

    public void setActiveProjects(String activeProjects) {
        this.activeProjects = activeProjects;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGlobalThemeId(Integer globalThemeId) {
        this.globalThemeId = globalThemeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptional1(String optional1) {
        this.optional1 = optional1;
    }

    public void setOptional2(String optional2) {
        this.optional2 = optional2;
    }

    public void setOptional3(String optional3) {
        this.optional3 = optional3;
    }

    public void setOptional4(String optional4) {
        this.optional4 = optional4;
    }

    public void setOptional5(String optional5) {
        this.optional5 = optional5;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public void setSettings(LoginSettings settings) {
        this.settings = settings;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
