package com.application.zomato.red.unrated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One reason that a gold feedback page offers (its id is posted as "reason_id"). */
public class GoldFeedbackReason implements Serializable {

    @SerializedName("reason_id")
    @Expose
    public int feedbackId;

    @SerializedName("text")
    @Expose
    public String feedbackText;

    @SerializedName("type")
    @Expose
    public int type;

    public int getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    /**
     * The "other" reason, which switches the free-text input on and off: any type but 0 (0, or a
     * missing type, is a normal reason, as in the booking feedback reasons).
     */
    public boolean isTypeOther() {
        return type != 0;
    }
}
