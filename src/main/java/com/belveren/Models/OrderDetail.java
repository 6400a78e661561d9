/*
 * Maps one order line from JSON through Gson keys: product and serving ids and titles, count,
 * price, tax, discount, gift and paid amounts, gram data, additives, kitchen data and dates. It
 * implements Serializable so a list of these can travel inside OrderArranged.tableOrders. Each
 * accessor reads or writes one field with no checks, and Gson fills the List fields with
 * ArrayList, which is itself serializable.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding, removing
 * or retyping a field makes forms serialized before the change fail to read back with
 * InvalidClassException.
 */
public class OrderDetail implements Serializable {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("additives")
    @Expose
    private List<Additive> additives = null;
    @SerializedName("additives_string")
    @Expose
    private String additivesString;
    @SerializedName("additives_tax_free_total_price")
    @Expose
    private Double additivesTaxFreeTotalPrice;
    @SerializedName("additives_total_price")
    @Expose
    private Double additivesTotalPrice;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("gift")
    @Expose
    private Boolean gift;
    @SerializedName("gram_value")
    @Expose
    private Integer gramValue;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("is_gram")
    @Expose
    private Boolean isGram;
    @SerializedName("kitchen_date")
    @Expose
    private String kitchenDate;
    @SerializedName("kitchen_id")
    @Expose
    private String kitchenId;
    @SerializedName("kitchen_user")
    @Expose
    private String kitchenUser;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("paid")
    @Expose
    private Double paid;
    @SerializedName("payment_commission")
    @Expose
    private Integer paymentCommission;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("product_count")
    @Expose
    private Integer productCount;
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("product_title")
    @Expose
    private String productTitle;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("servings_fark")
    @Expose
    private Double servingsFark;
    @SerializedName("servings_id")
    @Expose
    private Integer servingsId;
    @SerializedName("servings_title")
    @Expose
    private String servingsTitle;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("transactions")
    @Expose
    private List<String> transactions = null;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public Boolean getActive() {
        return active;
    }

    public List<Additive> getAdditives() {
        // Returns the held list itself, so changes made through it show in this object.
        return additives;
    }

    public String getAdditivesString() {
        return additivesString;
    }

    public Double getAdditivesTaxFreeTotalPrice() {
        return additivesTaxFreeTotalPrice;
    }

    public Double getAdditivesTotalPrice() {
        return additivesTotalPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getFullname() {
        return fullname;
    }

    public Boolean getGift() {
        return gift;
    }

    public Integer getGramValue() {
        return gramValue;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsGram() {
        return isGram;
    }

    public String getKitchenDate() {
        return kitchenDate;
    }

    public String getKitchenId() {
        return kitchenId;
    }

    public String getKitchenUser() {
        return kitchenUser;
    }

    public String getNote() {
        return note;
    }

    public Double getPaid() {
        return paid;
    }

    public Integer getPaymentCommission() {
        return paymentCommission;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getRole() {
        return role;
    }

    public Double getServingsFark() {
        return servingsFark;
    }

    public Integer getServingsId() {
        return servingsId;
    }

    public String getServingsTitle() {
        return servingsTitle;
    }

    public String getStatus() {
        return status;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public List<String> getTransactions() {
        return transactions;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAdditives(List<Additive> additives) {
        this.additives = additives;
    }

    public void setAdditivesString(String additivesString) {
        this.additivesString = additivesString;
    }

    public void setAdditivesTaxFreeTotalPrice(Double additivesTaxFreeTotalPrice) {
        this.additivesTaxFreeTotalPrice = additivesTaxFreeTotalPrice;
    }

    public void setAdditivesTotalPrice(Double additivesTotalPrice) {
        this.additivesTotalPrice = additivesTotalPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGift(Boolean gift) {
        this.gift = gift;
    }

    public void setGramValue(Integer gramValue) {
        this.gramValue = gramValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsGram(Boolean isGram) {
        this.isGram = isGram;
    }

    public void setKitchenDate(String kitchenDate) {
        this.kitchenDate = kitchenDate;
    }

    public void setKitchenId(String kitchenId) {
        this.kitchenId = kitchenId;
    }

    public void setKitchenUser(String kitchenUser) {
        this.kitchenUser = kitchenUser;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaid(Double paid) {
        this.paid = paid;
    }

    public void setPaymentCommission(Integer paymentCommission) {
        this.paymentCommission = paymentCommission;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setServingsFark(Double servingsFark) {
        this.servingsFark = servingsFark;
    }

    public void setServingsId(Integer servingsId) {
        this.servingsId = servingsId;
    }

    public void setServingsTitle(String servingsTitle) {
        this.servingsTitle = servingsTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTransactions(List<String> transactions) {
        this.transactions = transactions;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
