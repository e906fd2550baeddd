/*
 * Wraps one searchable tag under the response's data key; the tag may be null.
 */
package app.review.search.model

import com.application.zomato.review.display.model.SearchableTag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchableTagWrapper(
    @Expose @SerializedName("data") val data: SearchableTag?
)
