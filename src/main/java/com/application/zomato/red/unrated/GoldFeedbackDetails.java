package com.application.zomato.red.unrated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The texts and reasons of a gold feedback page (a visit rating or a cart feedback), fetched from
 * the config's page details path.
 */
public class GoldFeedbackDetails implements Serializable {

    @SerializedName("review_title")
    @Expose
    public String reviewTitle;

    @SerializedName("display_text")
    @Expose
    public String displayText;

    @SerializedName("feedback_text")
    @Expose
    public String feedbackText;

    @SerializedName("what_went_wrong")
    @Expose
    public String whatWentWrong;

    @SerializedName("reasons")
    @Expose
    public ArrayList<GoldFeedbackReason> goldFeedbackReasons;

    public String getDisplayText() {
        return displayText;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public String getWhatWentWrong() {
        return whatWentWrong;
    }

    public ArrayList<GoldFeedbackReason> getGoldFeedbackReasons() {
        return goldFeedbackReasons;
    }

    /** The response body that wraps the details. */
    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        public GoldFeedbackDetails response;

        public GoldFeedbackDetails getResponse() {
            return response;
        }
    }
}
