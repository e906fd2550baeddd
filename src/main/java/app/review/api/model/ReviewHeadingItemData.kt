/*
 * Mutable Gson model with an optional heading and description; it keeps identity equality because
 * equals is not overridden.
 */
package app.review.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewHeadingItemData : ReviewItemData {
    @SerializedName("heading")
    @Expose
    var heading: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

}
