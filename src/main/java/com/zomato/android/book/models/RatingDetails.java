/*
 * Holds what one rating value shows in a feedback flow: the question, image, description, notice,
 * placeholder and submitted-message strings, plus the FeedbackReasons to offer. RatingParentModel
 * carries a list of these. It has getters only, with no setters.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

 public class RatingDetails implements Serializable {

    /**
     * Unlike the flags, rating is returned as the raw int, which is 0 when the key is absent.
     */
    @SerializedName("rating")
    @Expose
    private  int rating;

    @SerializedName("feedback_question")
    @Expose
    private String ratingFeedbackQuestion;

    @SerializedName("feedback_image")
    @Expose
    private String ratingFeedbackImage;

    @SerializedName("feedback_description")
    @Expose
    private String ratingFeedbackDescription;

    @SerializedName("feedback_notice")
    @Expose
    private String ratingFeedbackNotice;

    @SerializedName("feedback_placeholder_text")
    @Expose
    private String feedbackPlaceholder;

    @SerializedName("feedback_submitted_message")
    @Expose
    private String feedbackSubmittedMessage;

    /**
     * The three flags below arrive as ints and become booleans by testing for exactly 1, so 0, 2
     * or a missing key (left at 0) all read as false.
     */
    @SerializedName("is_multiple_selection")
    @Expose
    private int multipleSelection;

    @SerializedName("is_reason_mandatory")
    @Expose
    private int reasonMandatory;

    @SerializedName("show_reasons")
    @Expose
    private int showReasons;



    /**
     * This list is null when the payload has no feedback_reasons. getFeedbackReasons returns the
     * list itself, so selection changes made on its entries are seen through this object.
     */
    @SerializedName("feedback_reasons")
    @Expose
    private ArrayList<FeedbackReasons> feedbackReasons;

     public String getFeedbackPlaceholder() {
        return feedbackPlaceholder;
    }

     public ArrayList<FeedbackReasons> getFeedbackReasons() {
        return feedbackReasons;
    }

    public String getFeedbackSubmittedMessage() {
        return feedbackSubmittedMessage;
    }

    public boolean getMultipleSelection() {
        return multipleSelection == 1;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingFeedbackDescription() {
        return ratingFeedbackDescription;
    }

    public String getRatingFeedbackImage() {
        return ratingFeedbackImage;
    }

    public String getRatingFeedbackNotice() {
        return ratingFeedbackNotice;
    }

    public  String getRatingFeedbackQuestion() {
        return ratingFeedbackQuestion;
    }

    public boolean getShowReasons() {
        return showReasons == 1;
    }

    public boolean isReasonMandatory() {
        return reasonMandatory == 1;
    }
}
