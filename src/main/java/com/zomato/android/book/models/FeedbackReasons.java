/*
 * Carries one feedback reason parsed from JSON, plus a selection flag that callers toggle through
 * setSelection.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackReasons implements Serializable {

    @SerializedName("description")
    @Expose
    private String reasonDescription;

    @SerializedName("reason_id")
    @Expose
    private int reasonId;

    /**
     * isReasonTypeNormal returns true only for type 0; because the field is an int, a payload with
     * no type key also counts as normal.
     */
    @SerializedName("type")
    @Expose
    private int reasonType;

    @SerializedName("order")
    @Expose
    private int buttonText;

    private boolean isSelection = false;

    public int getButtonText() {
        return buttonText;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public int getReasonId() {
        return reasonId;
    }

    public boolean isReasonTypeNormal() {
        return reasonType == 0;
    }

    public boolean isSelection() {
        return isSelection;
    }

    public void setSelection(boolean selection) {
        isSelection = selection;
    }
}
