/*
 * Represents the top-level feedback payload: a shared description, placeholder, submitted-message
 * text and image URL, followed by one RatingDetails entry per rating under rating_details. It
 * exposes getters only.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RatingParentModel implements Serializable {

    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;

    @SerializedName("feedback_placeholder_text")
    @Expose
    private String feedbackPlaceholder;

    @SerializedName("feedback_submitted_message")
    @Expose
    private String feedbackSubmittedText;

    /**
     * This key is feedbackImage in camel case, unlike every other key here, so a payload that
     * sends feedback_image would leave this field null.
     */
    @SerializedName("feedbackImage")
    @Expose
    private String feedbackImageUrl;

    @SerializedName("rating_details")
    @Expose
    private ArrayList<RatingDetails> ratingDetailsArrayList;

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackImageUrl() {
        return feedbackImageUrl;
    }

    public String getFeedbackPlaceholder() {
        return feedbackPlaceholder;
    }

    public String getFeedbackSubmittedText() {
        return feedbackSubmittedText;
    }

    public ArrayList<RatingDetails> getRatingDetailsArrayList() {
        return ratingDetailsArrayList;
    }
}
