/*
 * Holds the payload of a click action that opens search, which Gson fills from the JSON keys
 * shown: header data, the search APIs to call, snippets for the blank state, a placeholder and a
 * tracking string.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class OpenSearchClickActionData(
        @SerializedName("header_data")
        @Expose
        val headerData: AutoSuggestionStateProviderData? = null,
        @SerializedName("search_apis")
        @Expose
        val searchApis: List<APIData>? = null,
        @SerializedName("blank_state_items")
        @Expose
        val defaultItems: List<SnippetResponseData>? = null,
        @SerializedName("placeholder")
        @Expose
        var placeHolder: TextData? = null,
        @SerializedName("additional_tracking_params")
        @Expose
        var additionalTrackingParams: String? = null
) : Serializable
