/*
 * Gson model that holds only the type string of a review-tag reply's data block.
 */
package app.review.tag.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServerReviewTagResponseData(@SerializedName("type") @Expose val type: String? = null)
