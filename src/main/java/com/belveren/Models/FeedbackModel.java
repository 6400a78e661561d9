/*
 * Gson reads the "feedbacks" array into a list of Feedback. The field stays null, not empty, when
 * the key is absent.
 */
package com.belveren.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the feedbacks list.
 */
public class FeedbackModel {

    @SerializedName("feedbacks")
    @Expose
    private List<Feedback> feedbacks = null;

    public List<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(List<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

}
