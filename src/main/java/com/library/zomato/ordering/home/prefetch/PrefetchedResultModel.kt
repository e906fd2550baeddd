/*
 * Holds one cached search result for a tab: the raw response, its snippets and filter info, state
 * flags, a timestamp and the applied filters.
 */
package com.library.zomato.ordering.home.prefetch

import android.os.Parcelable
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class PrefetchedResultModel : Serializable {

    var resultUniqueId: String? = null
    var resultId: String? = null

    // Cached API response and flags
    var searchResponse: SearchAPIResponse? = null
    var isPrefetchedResult: Boolean = false
    var isValidNow: Boolean = true

    var results: ArrayList<SnippetResponseData> = arrayListOf()
    var filterInfo: SearchData.FilterInfo? = null

    /**
     * Stays zero until a timestamp is assigned.
     */
    var prefetchedAt: Long = 0

    var currentState: Parcelable? = null

    var isTracked: Boolean = false
    var appliedFilterList: MutableSet<String> = mutableSetOf()
}
