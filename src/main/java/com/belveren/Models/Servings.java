/*
 * Maps one serving entry from JSON, including its price, to typed fields; is_default and is_gram
 * start false and gram_value starts null, so a record missing those keys still reads as a plain,
 * non-gram option.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Servings {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("is_default")
    @Expose
    private Boolean isDefault = false;
    @SerializedName("is_gram")
    @Expose
    private Boolean isGram = false;
    /**
     * Remains null for entries without a gram value, so check it before unboxing.
     */
    @SerializedName("gram_value")
    @Expose
    private Double gramValue = null;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Named getDefault rather than getIsDefault; Gson reads and writes the field directly, so
     * accessor names do not change the JSON key.
     */
    public Boolean getDefault() {
        return this.isDefault;
    }

    public Boolean getGram() {
        return this.isGram;
    }

    public Double getGramValue() {
        return this.gramValue;
    }

    public Long getId() {
        return this.id;
    }

    public Double getPrice() {
        return this.price;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setGram(Boolean isGram) {
        this.isGram = isGram;
    }

    public void setGramValue(Double gramValue) {
        this.gramValue = gramValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
