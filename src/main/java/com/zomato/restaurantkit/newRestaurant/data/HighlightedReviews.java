/*
 * Holds a Gson-mapped review section with a title and a total count, where each review arrives
 * wrapped in a Review.Container and getReviews unwraps them.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import app.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class HighlightedReviews implements Serializable {

    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("total_count")
    public int totalCount;

    @Expose
    @SerializedName("reviews")
    public ArrayList<Review.Container> reviews = new ArrayList<>();


    /**
     * Builds a fresh list on each call and skips null containers and containers whose review is
     * null. A null or empty reviews field gives an empty list, so this never returns null.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> local = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(reviews)) {
            for (Review.Container i : reviews) {
                if (i != null && i.getReview() != null) {
                    local.add(i.getReview());
                }
            }
        }
        return local;
    }

    public void setReviews(ArrayList<Review.Container> reviews) {
        this.reviews = reviews;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
