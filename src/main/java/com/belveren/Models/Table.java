/*
 * Holds one table's state as JSON gives it: title, chair count, status, price, staff name, linked
 * order id, dates and reservation data. Two reservation fields are typed Object, so Gson fills
 * them with whatever JSON shape arrives, while a raw string form of today's reservations sits
 * beside them. Every field is boxed or a reference, so each getter may return null.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("chair_count")
    @Expose
    private Integer chairCount;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Typed Object, so Gson's default adapter picks the Java type from the JSON: a number such as
     * 15 becomes the Double 15.0, a string stays a String, null stays null, an object becomes a
     * Map. Cast only after an instanceof check.
     */
    @SerializedName("nearest_reservation_minute_remaining")
    @Expose
    private Object nearestReservationMinuteRemaining;
    /**
     * Null when the key is absent or null, since a Long field has no other default.
     */
    @SerializedName("order_id")
    @Expose
    private Long orderId;
    @SerializedName("staff")
    @Expose
    private String staff;
    @SerializedName("table_last_date")
    @Expose
    private String tableLastDate;
    @SerializedName("table_price")
    @Expose
    private Double tablePrice;
    /**
     * Status is free text; nothing in this class ties it to orderId or staff.
     */
    @SerializedName("table_status")
    @Expose
    private String tableStatus;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Same Object handling: a JSON array becomes a List and an object a Map, whose numbers are
     * also Doubles, e.g. 2 reads as 2.0.
     */
    @SerializedName("todays_reservations")
    @Expose
    private Object todaysReservations;
    @SerializedName("todays_reservations_raw")
    @Expose
    private String todaysReservationsRaw;

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getChairCount() {
        return chairCount;
    }

    public void setChairCount(Integer chairCount) {
        this.chairCount = chairCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Object getNearestReservationMinuteRemaining() {
        return nearestReservationMinuteRemaining;
    }

    public void setNearestReservationMinuteRemaining(Object nearestReservationMinuteRemaining) {
        this.nearestReservationMinuteRemaining = nearestReservationMinuteRemaining;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getTableLastDate() {
        return tableLastDate;
    }

    public void setTableLastDate(String tableLastDate) {
        this.tableLastDate = tableLastDate;
    }

    public Double getTablePrice() {
        return tablePrice;
    }

    public void setTablePrice(Double tablePrice) {
        this.tablePrice = tablePrice;
    }

    public String getTableStatus() {
        return tableStatus;
    }

    public void setTableStatus(String tableStatus) {
        this.tableStatus = tableStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTodaysReservations() {
        return todaysReservations;
    }

    public void setTodaysReservations(Object todaysReservations) {
        this.todaysReservations = todaysReservations;
    }

    public String getTodaysReservationsRaw() {
        return todaysReservationsRaw;
    }

    public void setTodaysReservationsRaw(String todaysReservationsRaw) {
        this.todaysReservationsRaw = todaysReservationsRaw;
    }

}
