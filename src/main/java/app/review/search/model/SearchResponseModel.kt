/*
 * Response of the tag search: a nullable list of wrapped searchable tags.
 */
package app.review.search.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchResponseModel(
    @Expose @SerializedName("items") val items: MutableList<SearchableTagWrapper>?
)
