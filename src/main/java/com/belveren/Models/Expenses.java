/*
 * Holds one expense record as Gson maps it between JSON and Java, each field's @SerializedName
 * giving its JSON key, while @Expose only matters on a Gson instance built to exclude fields that
 * lack it. Nothing is computed or checked, and getters and setters pass values through unchanged.
 * Every field is a boxed type or String, so a key missing from the JSON leaves null. The exception
 * is selected, which the field initializer sets to false because Gson runs the no-argument
 * constructor.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Expenses {

    /**
     * Boxed Boolean, so test with Boolean.TRUE.equals(active) rather than unboxing, since a
     * missing key leaves null.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * Dates arrive as plain strings in whatever format the JSON uses, and no parsing or validation
     * happens here.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * A JSON number that is fractional or out of long range makes Gson fail the parse instead of
     * leaving null.
     */
    @SerializedName("expcategory_id")
    @Expose
    private Long expcategoryId;
    @SerializedName("expenses_date")
    @Expose
    private String expensesDate;
    @SerializedName("fno")
    @Expose
    private String fno;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("note")
    @Expose
    private String note;
    /**
     * paid, price, tax, taxRate and totalPrice are stored independently, and nothing here derives
     * one from the others or checks that they agree.
     */
    @SerializedName("paid")
    @Expose
    private Double paid;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("tax_rate")
    @Expose
    private Double taxRate;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_price")
    @Expose
    private Double totalPrice;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("vd")
    @Expose
    private String vd;
    @SerializedName("vno")
    @Expose
    private String vno;

    /**
     * Carried under its own JSON key like the other fields, so serializing an Expenses writes
     * selected too. It starts false both for new instances and for JSON without the key.
     */
    @SerializedName("selected")
    @Expose
    private Boolean selected = false;

    public Boolean getActive() {
        return active;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Long getExpcategoryId() {
        return expcategoryId;
    }

    public String getExpensesDate() {
        return expensesDate;
    }

    public String getFno() {
        return fno;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNote() {
        return note;
    }

    /**
     * Unboxing the result into a double throws NullPointerException when paid was absent from the
     * JSON.
     */
    public Double getPaid() {
        return paid;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Returns false by default, but can return null after setSelected(null) or when the JSON holds
     * an explicit null.
     */
    public Boolean getSelected() {
        return selected;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public String getTitle() {
        return title;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVd() {
        return vd;
    }

    public String getVno() {
        return vno;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpcategoryId(Long expcategoryId) {
        this.expcategoryId = expcategoryId;
    }

    public void setExpensesDate(String expensesDate) {
        this.expensesDate = expensesDate;
    }

    public void setFno(String fno) {
        this.fno = fno;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaid(Double paid) {
        this.paid = paid;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Accepts null, and nothing restores the false default afterwards.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVd(String vd) {
        this.vd = vd;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }
}
