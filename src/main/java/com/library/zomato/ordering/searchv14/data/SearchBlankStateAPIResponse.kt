/*
 * Models the blank state search response, with a filter card and result snippets; unlike
 * SearchAPIResponse, its filter info comes from the filter_info_card key.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class SearchBlankStateAPIResponse (
        @SerializedName("filter_info_card")
        @Expose
        val filterInfo: SearchData.FilterInfo?,

        @SerializedName("results")
        @Expose
        val results: List<SnippetResponseData>?
        )
