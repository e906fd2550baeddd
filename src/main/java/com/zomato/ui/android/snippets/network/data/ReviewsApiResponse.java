/*
 * Top level of the reviews response: Gson fills the compact restaurant from "restaurant" and the
 * section list from "reviews", and callers walk from here to sections and review containers
 * through the getters.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;

public class ReviewsApiResponse implements Serializable{
    @SerializedName("restaurant")
    @Expose
    private RestaurantCompact restaurantCompact;

    @SerializedName("reviews")
    @Expose
    public ReviewSectionsList reviewSections;

    public RestaurantCompact getRestaurantCompact() {
        return restaurantCompact;
    }

    public ReviewSectionsList getReviewSections() {
        return reviewSections;
    }

}
