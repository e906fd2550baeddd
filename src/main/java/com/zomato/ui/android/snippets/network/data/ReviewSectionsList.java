/*
 * Wraps the "review_section" JSON array, giving the ordered ReviewSection list that
 * ReviewsApiResponse holds under its "reviews" key; the getter returns the stored list itself.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReviewSectionsList implements Serializable {

    @SerializedName("review_section")
    @Expose
    public List<ReviewSection> reviewSections;

    public List<ReviewSection> getReviewSections() {
        return reviewSections;
    }

    public void setReviewSections(List<ReviewSection> reviewSections) {
        this.reviewSections = reviewSections;
    }
}
