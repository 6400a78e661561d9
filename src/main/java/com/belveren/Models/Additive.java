/*
 * Gson model of one product additive: each field is bound to the JSON key named in its
 * @SerializedName, and @Expose keeps it when Gson is built to skip unexposed fields. The boxed
 * types let a missing key leave a field null, except selected, which starts false from its
 * initializer and is serialized back like the other fields.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one additive (extra) of a product. "selected" is a client-side flag.
 */
public class Additive implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("fark")
    @Expose
    private Double fark;
    @SerializedName("tax")
    @Expose
    private Integer tax;
    @SerializedName("price_with_tax")
    @Expose
    private Double price_with_tax;
    /**
     * Gson builds the object through the implicit no-argument constructor, so a reply without this
     * key keeps false and a reply carrying it overwrites the default.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Double getFark() {
        return fark;
    }

    public Integer getTax() {
        return tax;
    }

    public Double getPrice_with_tax() {
        return price_with_tax;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFark(Double fark) {
        this.fark = fark;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public void setPrice_with_tax(Double price_with_tax) {
        this.price_with_tax = price_with_tax;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
