/*
 * Wraps a reservations response: Gson fills message, status and the Reservation list from the
 * top-level JSON object, and the accessors return them as stored.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReservationModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not empty, when the JSON has no "reservations" key, so check it before looping.
     */
    @SerializedName("reservations")
    @Expose
    private List<Reservation> reservations = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getMessage() {
        return message;
    }

    public List<Reservation> getReservations() {
        return reservations;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
