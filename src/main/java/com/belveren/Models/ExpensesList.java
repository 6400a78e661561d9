/*
 * Holds one expense row as Gson maps it from the report array of ExpensesListModel, with
 * @SerializedName giving each JSON key. Compared with Expenses it adds customer_id, invoice_url
 * and payment_id and lacks total_price and selected, so the two types are not interchangeable when
 * parsing. No logic runs here: getters and setters pass values through. Every field is boxed or a
 * String, so missing keys leave null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpensesList {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * For these Long ids, Gson fails the whole parse if the JSON number is fractional or too large
     * for a long, rather than leaving the field null.
     */
    @SerializedName("customer_id")
    @Expose
    private Long customerId;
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
    /**
     * URLs are stored as received, and nothing checks their form or resolves relative paths.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("invoice_url")
    @Expose
    private String invoiceUrl;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("paid")
    @Expose
    private Double paid;
    /**
     * payment_id and payment_type are separate keys, and nothing here keeps them consistent with
     * each other.
     */
    @SerializedName("payment_id")
    @Expose
    private Long paymentId;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * The Double amounts are independent, and price, tax, taxRate and paid are not recomputed or
     * cross-checked here.
     */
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
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("vd")
    @Expose
    private String vd;
    @SerializedName("vno")
    @Expose
    private String vno;

    public Boolean getActive() {
        return active;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * May return null when the response omits customer_id, and unboxing into a long would then
     * throw.
     */
    public Long getCustomerId() {
        return customerId;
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

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns null for a missing key, so sum with a null check rather than auto-unboxing.
     */
    public Double getPaid() {
        return paid;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Double getPrice() {
        return price;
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

    /**
     * Stored verbatim, and setting a new string does not touch update_date or any other field.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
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

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPaid(Double paid) {
        this.paid = paid;
    }

    /**
     * Accepts null, which Gson writes out only when the serializing instance has serializeNulls
     * enabled.
     */
    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPrice(Double price) {
        this.price = price;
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
