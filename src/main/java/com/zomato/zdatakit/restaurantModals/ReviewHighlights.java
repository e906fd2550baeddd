/*
 * Holds review highlight sections and a flag for showing feedback. When absent from JSON, sections
 * stays an empty list and the flag stays false.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewHighlights implements Serializable {

    @Expose
    @SerializedName("sections")
    public ArrayList<ReviewHighlightsSection> sections = new ArrayList();

    @Expose
    @SerializedName("show_feedback")
    private boolean showReviewHighlightsFeedback;

    public ArrayList<ReviewHighlightsSection> getSections() {
        return sections;
    }

    public boolean showReviewHighlightsFeedback() {
        return showReviewHighlightsFeedback;
    }
}
