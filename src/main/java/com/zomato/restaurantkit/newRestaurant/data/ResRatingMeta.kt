/*
 * Gson model for rating summary metadata: display texts for votes, reviews, ratings and spam
 * reviews, a streak heading with its RatingStreak list, and a list of Histogram entries. Every
 * field is nullable, so readers must handle keys missing from the JSON.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResRatingMeta(
    @SerializedName("total_votes_text")
    @Expose
    val totalVotesText: String?,
    @SerializedName("review_count_text")
    @Expose
    val reviewCountText: String?,
    @SerializedName("rating_count_text")
    @Expose
    val ratingCountText: String?,
    @SerializedName("spam_reviews_text")
    @Expose
    val spamReviewText: String?,
    @SerializedName("rating_streak_heading")
    @Expose
    val ratingStreakHeading: String?,
    @SerializedName("rating_streak")
    @Expose
    val ratingStreakArray: ArrayList<RatingStreak>?,
    @SerializedName("histogram")
    @Expose
    val histogramArray: ArrayList<Histogram>?
) : Serializable
