/*
 * Describes one review section of the response: its name, category id, total count, the message to
 * show when it is empty, and its reviews, kept as containers under "reviews_array". getReviews
 * unwraps those containers for display; the setters cover every field except the review list,
 * which only Gson fills.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import app.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewSection  implements Serializable{

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("empty_state_message")
    @Expose
    private String emptyStateMessage;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("reviews_array")
    @Expose
    private List<Review.Container> reviews;

    /**
     * Taken straight from "total_count" and not derived from the reviews list, so it may differ
     * from the number of reviews held here.
     */
    @SerializedName("total_count")
    @Expose
    private int totalCount;

    public String getCategoryId() {
        return categoryId;
    }

    public String getEmptyStateMessage() {
        return emptyStateMessage;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new list, empty when the parsed list is null or empty, otherwise one review per
     * container in order.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> _reviews = new ArrayList<Review>(1);
        if (!CollectionUtils.isNullOrEmpty(reviews)) {
            for (Review.Container review : reviews) {
                _reviews.add(review.getReview());
            }
        }
        return _reviews;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setEmptyStateMessage(String emptyStateMessage) {
        this.emptyStateMessage = emptyStateMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
