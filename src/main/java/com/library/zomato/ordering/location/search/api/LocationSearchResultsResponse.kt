/*
 * Holds the parsed reply of a location search: its status, suggested locations as CountryModel
 * entries, a label for empty results, a flag for keeping results, and top search snippets.
 */
package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.CountryModel
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class LocationSearchResultsResponse(
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("location_suggestions") var locationSuggestions: ArrayList<CountryModel>? = null,
    @Expose @SerializedName("empty_result_error_label") val emptyResultError: TextData? = null,
    @Expose @SerializedName("should_retain_results") val shouldRetainResults: Boolean? = null,
    @Expose @SerializedName("top_search_snippets") val topSearchSnippets: List<TopSearchSnippet>? = null
) : Serializable
