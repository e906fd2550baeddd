/*
 * Parses one rating entry: experience text, current and original rating, and a rating id. It
 * extends RatingData and implements ReviewItemData, so it can serve as a section's data.
 */
package com.zomato.library.garsario.reviews.api.model

import app.review.api.model.ReviewItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.RatingData

data class RatingItemData(
    @SerializedName("experience") @Expose val experience: String? = null,
    @SerializedName("rating") @Expose val raing: Int? = null,
    @SerializedName("original_rating") @Expose val originalRating: Int? = null,
    @SerializedName("rating_id") @Expose val raingId: Number? = null): RatingData(), ReviewItemData
