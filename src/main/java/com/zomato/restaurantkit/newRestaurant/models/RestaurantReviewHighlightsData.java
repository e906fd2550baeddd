/*
 * Bundles the review highlight items, a pinned-reviews flag and the user's rating for one review
 * highlights row. The list, flag and rating are fixed at construction, and only showUserRating can
 * change later through its setter. getType returns 113, and toString gives a constant label.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.zdatakit.userModals.UserRating;

import restaurant.reviews.ReviewHighlightItem;
import app.restaurant.share.ValueObject;

import java.util.List;

public class RestaurantReviewHighlightsData extends ValueObject implements CustomRestaurantData {

    private List<ReviewHighlightItem> reviewHighlightViewModels;

    private boolean showPinnedReviews;

    private UserRating rating;

    /**
     * Starts true, so the user rating is reported as shown unless setShowUserRating(false) is
     * called.
     */
    private boolean showUserRating = true;

    public RestaurantReviewHighlightsData(List<ReviewHighlightItem> reviewHighlightViewModels, boolean showPinnedReviews, UserRating rating) {
        this.reviewHighlightViewModels = reviewHighlightViewModels;
        this.showPinnedReviews = showPinnedReviews;
        this.rating = rating;
    }

    public UserRating getRating() {
        return rating;
    }

    public List<ReviewHighlightItem> getReviewHighlightViewModels() {
        return reviewHighlightViewModels;
    }

    public boolean isShowPinnedReviews() {
        return showPinnedReviews;
    }

    public boolean isShowUserRating() {
        return showUserRating;
    }

    public void setShowUserRating(boolean showUserRating) {
        this.showUserRating = showUserRating;
    }

    @Override
    public int getType() {
        return 113;
    }

    @Override
    public String toString() {
        // Same text for every instance, independent of the held items.
        return "Review Highlights";
    }

}
