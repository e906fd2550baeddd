/*
 * Gson model for a review-tag reply, with a private type, a data block and a nullable list of
 * ServerReviewTag items.
 */
package app.review.tag.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServerReviewTagResponse(@SerializedName("type") @Expose private val type: String? = null,@SerializedName("data") @Expose val data: ServerReviewTagResponseData? = null,@SerializedName("items") @Expose val items: ArrayList<ServerReviewTag>? = null)
