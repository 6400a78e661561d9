/*
 * Holds one feedback entry as Gson maps it from JSON, with typed id, message and create_date,
 * while feed_fullname, feed_phone and user_id are declared as Object.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback {

    @SerializedName("create_date")
    @Expose
    private String createDate;
    /**
     * These Object fields take whatever JSON type arrives, so a numeric user_id comes back as a
     * Double and a missing key as null. Check the runtime type before casting.
     */
    @SerializedName("feed_fullname")
    @Expose
    private Object feedFullname;
    @SerializedName("feed_phone")
    @Expose
    private Object feedPhone;
    /**
     * This id is Integer, unlike the Long ids in the other models, and a value outside int range
     * makes Gson fail the parse.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_id")
    @Expose
    private Object userId;

    public String getCreateDate() {
        return createDate;
    }

    public Object getFeedFullname() {
        return feedFullname;
    }

    public Object getFeedPhone() {
        return feedPhone;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Object getUserId() {
        return userId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setFeedFullname(Object feedFullname) {
        this.feedFullname = feedFullname;
    }

    public void setFeedPhone(Object feedPhone) {
        this.feedPhone = feedPhone;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
