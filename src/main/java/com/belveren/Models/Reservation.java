/*
 * Represents one reservation record as Gson maps it from JSON. Each field is bound by
 * @SerializedName to its key, and the accessors pass values through unchanged. Dates stay as the
 * strings the JSON carried, and the table and field ids sit beside their titles without any check
 * that they match.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reservation {

    /**
     * Boxed Boolean: a missing "active" key leaves null, and a direct if (getActive()) would then
     * throw NullPointerException.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("alarm")
    @Expose
    private String alarm;
    /**
     * chaircount and childcount are primitive int, unlike the boxed fields around them. When the
     * JSON lacks these keys they stay 0 instead of null, so 0 cannot tell a missing value from a
     * real zero.
     */
    @SerializedName("chaircount")
    @Expose
    private int chaircount;
    @SerializedName("childcount")
    @Expose
    private int childcount;
    /**
     * createDate, reservationDate and updateDate are plain strings with no parsing or time zone
     * handling here, so comparing them as strings orders them correctly only if the JSON uses a
     * fixed, sortable layout.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * fieldId and fieldTitle, like tableId and tableTitle, are set independently; changing an id
     * through its setter leaves the stored title unchanged.
     */
    @SerializedName("field_id")
    @Expose
    private Long fieldId;
    @SerializedName("field_title")
    @Expose
    private String fieldTitle;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("reservation_date")
    @Expose
    private String reservationDate;
    @SerializedName("table_id")
    @Expose
    private Long tableId;
    @SerializedName("table_title")
    @Expose
    private String tableTitle;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("update_date")
    @Expose
    private String updateDate;
    @SerializedName("user_id")
    @Expose
    private Long userId;
    @SerializedName("username")
    @Expose
    private String username;

    public Boolean getActive() {
        return active;
    }

    public String getAlarm() {
        return alarm;
    }

    public int getChaircount() {
        return chaircount;
    }

    public int getChildcount() {
        return childcount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public String getFieldTitle() {
        return fieldTitle;
    }

    public Long getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public Long getTableId() {
        return tableId;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setChaircount(int chaircount) {
        this.chaircount = chaircount;
    }

    public void setChildcount(int childcount) {
        this.childcount = childcount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldTitle(String fieldTitle) {
        this.fieldTitle = fieldTitle;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
