/*
 * Wraps the similar-restaurants response, mapping the JSON key "result" to results.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class SimilarRestaurantAPIResponse(
    @SerializedName("result")
    @Expose
    val results: SnippetResponseData?
) {
}
