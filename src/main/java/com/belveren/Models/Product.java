/*
 * Carries one product as Gson reads it from or writes it to JSON. Each field is bound to its key
 * by @SerializedName, and Gson builds the nested Additive and Serving values and lists from their
 * own JSON objects. The getters and setters just pass values through. Nothing here computes
 * prices, totals or stock, so every total field holds exactly what the JSON or a setter put there.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * Explicitly null, so a product whose JSON has no "additives" key yields null rather than an
     * empty list, and callers must null-check before iterating.
     */
    @SerializedName("additives")
    @Expose
    private List<Additive> additives = null;
    /**
     * cal and kcal are kept as String, so no number parsing happens here; Gson reads a JSON number
     * under these keys as its text.
     */
    @SerializedName("cal")
    @Expose
    private String cal;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("category_id")
    @Expose
    private Long categoryId;
    /**
     * Boxed Integer: a missing "count" key leaves null, and unboxing it into an int, as in count +
     * 1, throws NullPointerException.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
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
    @SerializedName("is_drink")
    @Expose
    private Boolean isDrink;
    @SerializedName("is_food")
    @Expose
    private Boolean isFood;
    @SerializedName("is_starred")
    @Expose
    private Boolean isStarred;
    @SerializedName("is_stockable")
    @Expose
    private Boolean isStockable;
    @SerializedName("kcal")
    @Expose
    private String kcal;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * price, tax and the totals are Double, so sums of them carry binary rounding; for example 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    /**
     * selectedServing, serving and servings are three separate fields; no code here keeps them in
     * step, so setting one leaves the others as they were.
     */
    @SerializedName("selected_serving")
    @Expose
    private String selectedServing;

    @SerializedName("serving")
    @Expose
    private Serving serving;

    @SerializedName("servings")
    @Expose
    private List<Serving> servings = null;
    @SerializedName("stock_alert_value")
    @Expose
    private Integer stockAlertValue;
    @SerializedName("stock_unit")
    @Expose
    private String stockUnit;
    @SerializedName("stock_value")
    @Expose
    private Integer stockValue;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * toplamTutar and totalPrice are independent fields read from different keys; neither is
     * computed from price, count or tax here.
     */
    @SerializedName("toplamTutar")
    @Expose
    private Double toplamTutar;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;

    public Boolean getActive() {
        return active;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it alter this
     * product's additives.
     */
    public List<Additive> getAdditives() {
        return additives;
    }

    public String getCal() {
        return cal;
    }

    public String getCategory() {
        return category;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getCount() {
        return count;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Gson does not use getters named getIs..., because it reads fields directly, so renaming them
     * does not change the JSON.
     */
    public Boolean getIsDrink() {
        return isDrink;
    }

    public Boolean getIsFood() {
        return isFood;
    }

    public Boolean getIsStarred() {
        return isStarred;
    }

    public Boolean getIsStockable() {
        return isStockable;
    }

    public String getKcal() {
        return kcal;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public Double getPrice() {
        return price;
    }

    public String getSelectedServing() {
        return selectedServing;
    }

    public Serving getServing() {
        return serving;
    }

    public List<Serving> getServings() {
        return servings;
    }

    public Integer getStockAlertValue() {
        return stockAlertValue;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public Integer getStockValue() {
        return stockValue;
    }

    public Double getTax() {
        return tax;
    }

    public String getTitle() {
        return title;
    }

    public Double getToplamTutar() {
        return toplamTutar;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getAdditives
     * and in the next serialization.
     */
    public void setAdditives(List<Additive> additives) {
        this.additives = additives;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDrink(Boolean isDrink) {
        this.isDrink = isDrink;
    }

    public void setIsFood(Boolean isFood) {
        this.isFood = isFood;
    }

    public void setIsStarred(Boolean isStarred) {
        this.isStarred = isStarred;
    }

    public void setIsStockable(Boolean isStockable) {
        this.isStockable = isStockable;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSelectedServing(String selectedServing) {
        this.selectedServing = selectedServing;
    }

    public void setServing(Serving serving) {
        this.serving = serving;
    }

    /**
     * Like setAdditives, stores the given list reference unchanged, including null.
     */
    public void setServings(List<Serving> servings) {
        this.servings = servings;
    }

    public void setStockAlertValue(Integer stockAlertValue) {
        this.stockAlertValue = stockAlertValue;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }

    public void setStockValue(Integer stockValue) {
        this.stockValue = stockValue;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToplamTutar(Double toplamTutar) {
        this.toplamTutar = toplamTutar;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
