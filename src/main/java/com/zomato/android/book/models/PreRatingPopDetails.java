/*
 * Holds the text, emoji, image URL and button list of a feedback popup as Gson parses them from
 * JSON. It offers getters and no setters. Each FeedbackButton in the list carries its own order
 * and action values.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PreRatingPopDetails implements Serializable {

    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;

    @SerializedName("feedback_image")
    @Expose
    private String feedbackImageUrl;

    @SerializedName("feedback_emoji")
    @Expose
    private String feedbackEmoji;

    @SerializedName("feedback_buttons")
    @Expose
    private ArrayList<FeedbackButton> feedbackButtons;


    public ArrayList<FeedbackButton> getFeedbackButtons() {
        return feedbackButtons;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackEmoji() {
        return feedbackEmoji;
    }

    public String getFeedbackImageUrl() {
        return feedbackImageUrl;
    }

}
