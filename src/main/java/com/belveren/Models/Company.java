/*
 * Holds one company's settings as read by Gson, each bound to its snake_case key. They cover
 * identity fields, currency, a day end time, three setup wizard flags and five staff permission
 * flags. Getters are grouped before setters, and every accessor only reads or writes its own
 * field.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {

    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Stored as the JSON string without parsing, so its format is whatever the server sends.
     */
    @SerializedName("day_end_time")
    @Expose
    private String dayEndTime;
    /**
     * Long wrapper, so a fractional JSON value such as 5.5 fails to parse, and a missing key
     * leaves it null.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    /**
     * The three setup flags are separate Boolean wrappers bound to setup_wizard, setup_wizard_2
     * and setup_wizard_3. Each is null when its key is missing, so test them with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("setup_wizard")
    @Expose
    private Boolean setupWizard;
    @SerializedName("setup_wizard_2")
    @Expose
    private Boolean setupWizard2;
    @SerializedName("setup_wizard_3")
    @Expose
    private Boolean setupWizard3;
    @SerializedName("shortname")
    @Expose
    private String shortname;
    /**
     * The staff_ flags are Boolean wrappers too. A missing key gives null, which equals neither
     * true nor false, so calling code must choose how to treat it.
     */
    @SerializedName("staff_cancel_order")
    @Expose
    private Boolean staffCancelOrder;
    @SerializedName("staff_cancel_table")
    @Expose
    private Boolean staffCancelTable;
    @SerializedName("staff_complete_order")
    @Expose
    private Boolean staffCompleteOrder;
    @SerializedName("staff_move_table")
    @Expose
    private Boolean staffMoveTable;
    @SerializedName("staff_table_price")
    @Expose
    private Boolean staffTablePrice;
    /**
     * Free-form string; nothing in this class limits it to a fixed set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getCurrency() {
        return currency;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getSetupWizard() {
        return setupWizard;
    }

    public Boolean getSetupWizard2() {
        return setupWizard2;
    }

    public Boolean getSetupWizard3() {
        return setupWizard3;
    }

    public String getShortname() {
        return shortname;
    }

    public Boolean getStaffCancelOrder() {
        return staffCancelOrder;
    }

    public Boolean getStaffCancelTable() {
        return staffCancelTable;
    }

    public Boolean getStaffCompleteOrder() {
        return staffCompleteOrder;
    }

    public Boolean getStaffMoveTable() {
        return staffMoveTable;
    }

    public Boolean getStaffTablePrice() {
        return staffTablePrice;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign without checks, so null or empty values are stored as given.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSetupWizard(Boolean setupWizard) {
        this.setupWizard = setupWizard;
    }

    public void setSetupWizard2(Boolean setupWizard2) {
        this.setupWizard2 = setupWizard2;
    }

    public void setSetupWizard3(Boolean setupWizard3) {
        this.setupWizard3 = setupWizard3;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setStaffCancelOrder(Boolean staffCancelOrder) {
        this.staffCancelOrder = staffCancelOrder;
    }

    public void setStaffCancelTable(Boolean staffCancelTable) {
        this.staffCancelTable = staffCancelTable;
    }

    public void setStaffCompleteOrder(Boolean staffCompleteOrder) {
        this.staffCompleteOrder = staffCompleteOrder;
    }

    public void setStaffMoveTable(Boolean staffMoveTable) {
        this.staffMoveTable = staffMoveTable;
    }

    public void setStaffTablePrice(Boolean staffTablePrice) {
        this.staffTablePrice = staffTablePrice;
    }

    public void setType(String type) {
        this.type = type;
    }

}
