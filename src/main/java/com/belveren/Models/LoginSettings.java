/*
 * Holds a settings block as Gson reads it from JSON: location names with their numeric ids, an
 * address, a minimum order, start and end dates, three setup wizard flags and a set of staff
 * permission flags. Every value is boxed or a reference, so any key absent from the JSON leaves
 * its field null, and each Boolean flag has three states: true, false and null. The accessors only
 * read and write the fields. Dates stay unparsed strings, and nothing checks that ids and names
 * agree.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginSettings {
    /**
     * This is typed as Object, so Gson chooses the runtime value from the JSON shape: a
     * LinkedTreeMap for an object, an ArrayList for an array, a Double for any number, a String, a
     * Boolean or null. Callers have to check with instanceof before casting.
     */
    @SerializedName("active_districts")
    @Expose
    private Object activeDistricts;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * The numeric ids and their name strings come from separate keys, and nothing here checks that
     * an id and its name describe the same place.
     */
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("district_id")
    @Expose
    private Integer districtId;
    /**
     * This is kept as the raw text of end_date. Comparing start and end needs both parsed, since
     * string comparison only orders them correctly if the format sorts lexically.
     */
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * This is an Integer, so a fractional minimum_order such as 12.5 makes Gson fail with a
     * JsonSyntaxException rather than rounding.
     */
    @SerializedName("minimum_order")
    @Expose
    private Integer minimumOrder;
    @SerializedName("settings_id")
    @Expose
    private Integer settingsId;
    /**
     * The three setup wizard flags are read from separate keys and stored independently, and
     * nothing enforces any order among them.
     */
    @SerializedName("setup_wizard_1")
    @Expose
    private Boolean setupWizard1;
    @SerializedName("setup_wizard_2")
    @Expose
    private Boolean setupWizard2;
    @SerializedName("setup_wizard_3")
    @Expose
    private Boolean setupWizard3;
    /**
     * Each staff permission flag is a boxed Boolean, so writing if
     * (settings.getStaffCancelTable()) throws NullPointerException when the key was absent.
     * Boolean.TRUE.equals(...) treats null as false instead.
     */
    @SerializedName("staff_cancel_table")
    @Expose
    private Boolean staffCancelTable;
    @SerializedName("staff_cancel_order")
    @Expose
    private Boolean staffCancelOrder;
    @SerializedName("staff_complete_order")
    @Expose
    private Boolean staffCompleteOrder;
    @SerializedName("staff_gift_order")
    @Expose
    private Boolean staffGiftOrder;
    @SerializedName("staff_kitchen_complete")
    @Expose
    private Boolean staffKitchenComplete;
    @SerializedName("staff_move_table")
    @Expose
    private Boolean staffMoveTable;
    @SerializedName("staff_table_price")
    @Expose
    private Boolean staffTablePrice;
    @SerializedName("start_date")
    @Expose
    private String startDate;

    public Object getActiveDistricts() {
        return activeDistricts;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getMinimumOrder() {
        return minimumOrder;
    }

    public Integer getSettingsId() {
        return settingsId;
    }

    public Boolean getSetupWizard1() {
        return setupWizard1;
    }

    public Boolean getSetupWizard2() {
        return setupWizard2;
    }

    public Boolean getSetupWizard3() {
        return setupWizard3;
    }

    public Boolean getStaffCancelTable() {
        return staffCancelTable;
    }

    public Boolean getStaffCancelOrder() {
        return staffCancelOrder;
    }

    public Boolean getStaffCompleteOrder() {
        return staffCompleteOrder;
    }

    public Boolean getStaffGiftOrder() {
        return staffGiftOrder;
    }

    public Boolean getStaffKitchenComplete() {
        return staffKitchenComplete;
    }

    public Boolean getStaffMoveTable() {
        return staffMoveTable;
    }

    public Boolean getStaffTablePrice() {
        return staffTablePrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setActiveDistricts(Object activeDistricts) {
        this.activeDistricts = activeDistricts;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMinimumOrder(Integer minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public void setSettingsId(Integer settingsId) {
        this.settingsId = settingsId;
    }

    public void setSetupWizard1(Boolean setupWizard1) {
        this.setupWizard1 = setupWizard1;
    }

    public void setSetupWizard2(Boolean setupWizard2) {
        this.setupWizard2 = setupWizard2;
    }

    public void setSetupWizard3(Boolean setupWizard3) {
        this.setupWizard3 = setupWizard3;
    }

    public void setStaffCancelTable(Boolean staffCancelTable) {
        this.staffCancelTable = staffCancelTable;
    }

    public void setStaffCompleteOrder(Boolean staffCompleteOrder) {
        this.staffCompleteOrder = staffCompleteOrder;
    }

    public void setStaffGiftOrder(Boolean staffGiftOrder) {
        this.staffGiftOrder = staffGiftOrder;
    }

    public void setStaffKitchenComplete(Boolean staffKitchenComplete) {
        this.staffKitchenComplete = staffKitchenComplete;
    }

    public void setStaffMoveTable(Boolean staffMoveTable) {
        this.staffMoveTable = staffMoveTable;
    }

    public void setStaffTablePrice(Boolean staffTablePrice) {
        this.staffTablePrice = staffTablePrice;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
