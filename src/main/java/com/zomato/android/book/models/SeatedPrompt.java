/*
 * Holds a feedback prompt's description, emoji and FeedbackButton list, either read from JSON
 * through Gson or built in code with the three-argument constructor. Unlike PreRatingPopDetails,
 * it has no image field, and it offers setters for all three values.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeatedPrompt implements Serializable{

    @SerializedName("feedback_description")
    @Expose
    private String feedbackDescription;

    @SerializedName("feedback_emoji")
    @Expose
    private String feedbackEmoji;

    /**
     * This list is null until set. The constructor and setFeedbackButtons store the given list
     * itself, so later changes to that list show through getFeedbackButtons.
     */
    @SerializedName("feedback_buttons")
    @Expose
    private List<FeedbackButton> feedbackButtons = null;

    /**
     * This no-argument constructor is used when Gson creates the object, and all three fields
     * start null.
     */
    public SeatedPrompt(){

    }

    public SeatedPrompt(String feedbackDescription, String feedbackEmoji, List<FeedbackButton> feedbackButtons) {
        this.feedbackDescription = feedbackDescription;
        this.feedbackEmoji = feedbackEmoji;
        this.feedbackButtons = feedbackButtons;
    }

    public List<FeedbackButton> getFeedbackButtons() {
        return feedbackButtons;
    }

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackEmoji() {
        return feedbackEmoji;
    }

    public void setFeedbackButtons(List<FeedbackButton> feedbackButtons) {
        this.feedbackButtons = feedbackButtons;
    }

    public void setFeedbackDescription(String feedbackDescription) {
        this.feedbackDescription = feedbackDescription;
    }

    public void setFeedbackEmoji(String feedbackEmoji) {
        this.feedbackEmoji = feedbackEmoji;
    }

}
