/*
 * Models the reply to posting a rating: status and message text, the new rating id, a list of
 * sections to render, an action to run when the page loads, and metadata holding the saved review
 * and restaurant. Every field is nullable and defaults to null, so keys missing from the JSON stay
 * null.
 */
package com.zomato.library.garsario.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

data class PostRatingResponseData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("rating_id") @Expose val ratingId: Int? = null,
    @SerializedName("items") @Expose val items: List<ReviewSectionItem>? = null,
    @SerializedName("pageload_action") @Expose val pageloadAction: ActionItemData? = null,
    @SerializedName("meta_data") @Expose val metadata: PostRatingResponseDataMetaData? = null,
): Serializable
