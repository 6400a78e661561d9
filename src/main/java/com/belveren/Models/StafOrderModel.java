/*
 * Wraps a response of per-staff order rows with a message and a status flag.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StafOrderModel {

  @SerializedName("message")
  @Expose
  private String message;
  /**
   * The JSON key is "report", not "staffOrders", so the field and accessor names do not match the
   * wire name; each array element becomes a StaffOrders.
   */
  @SerializedName("report")
  @Expose
  private List<StaffOrders> staffOrders = null;
  @SerializedName("status")
  @Expose
  private Boolean status;

  public String getMessage() {
    return this.message;
  }

  public List<StaffOrders> getStaffOrders() {
    return this.staffOrders;
  }

  public Boolean getStatus() {
    return this.status;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStaffOrders(List<StaffOrders> staffOrders) {
    this.staffOrders = staffOrders;
  }

  public void setStatus(Boolean status) {
    this.status = status;
  }

}
