/*
 * Gson model for one review-tag item, with a private type string and the tag under data.
 */
package app.review.tag.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ReviewTag

data class ServerReviewTag(@SerializedName("type") @Expose private val type: String? = null,@SerializedName("data") @Expose val tag: ReviewTag? = null)
