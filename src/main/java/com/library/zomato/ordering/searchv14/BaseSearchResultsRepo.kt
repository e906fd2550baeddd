/*
 * Describes a search results repository with four operations: fetchSearchResults delivers its
 * result through a callback, fetchStories suspends and returns a Resource, getSearchAnalytics
 * returns an optional SearchApi, and clearResults clears results. SearchResultsAPIRequestData
 * carries one request's keyword, parameters and paging flag, and defaults to the GENERIC result
 * type. Its previousSearchParams and requestType are mutable, so they can change after the request
 * data is built.
 */
package com.library.zomato.ordering.searchv14

import app.search.api.SearchApi
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import app.network.Callback
import java.util.HashMap

interface BaseSearchResultsRepo {

    fun fetchSearchResults(
        requestData: SearchResultsAPIRequestData,
        callback: Callback<in SearchAPIResponse?>
    )

    suspend fun fetchStories(
        selectedCategoryUrl: String,
        searchBarTappedKey: String,
    ): Resource<AldaNorResponseData>

    data class SearchResultsAPIRequestData(
        val searchKeyword: String?,
        val postBackParams: String?,
        var previousSearchParams: String?,
        val loadMore: Boolean,
        val queryMap: HashMap<String, Any?>? = null,
        val searchResultType: SearchResultType = SearchResultType.GENERIC,
        val isGoldModeOn: Boolean? = false,
        val orderSchedulingId: String? = null,
        var requestType: RequestType? = null,
        val postBodyParams: String? = null
    )

    fun getSearchAnalytics(): SearchApi?

    fun clearResults()
}
