/*
 * Sends a store page search request and hands the response to a callback. The companion builds a
 * location map from the current location state, and fetchSearchResults merges it with the paging
 * and query data before calling the store page service on an IO coroutine in the supplied scope.
 * Success is delivered on the main thread. Any exception or null response is logged and reported
 * through the callback's onFailure, also on the main thread. Story fetching always returns an
 * error, and the other overrides do nothing.
 */
package com.library.zomato.ordering.home.repo

import app.location.core.LocationController
import app.search.api.SearchApi
import app.search.repo.SearchResultsRepo
import app.home.search.SearchRepo
import app.network.Callback
import navigation.photos.ServiceHolder
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All work is launched in the given scope, so cancelling that scope also cancels any fetch still
 * in progress.
 */
open class NutritionStoreDataFetcher(private val scope: CoroutineScope) : SearchRepo, SearchResultsRepo{

    companion object {
        const val entityIdKey = "entity_id"
        const val entityTypeKey = "entity_type"
        const val placeIdKey = "place_id"
        const val placeTypeKey = "place_type"
        const val latitudeKey = "latitude"
        const val longitudeKey = "longitude"
        const val cityIdKey = "city_id"
        const val cityNameKey = "city_name"
        const val addressIdKey = "address_id"
        const val deliverySubzoneIdKey = "delivery_subzone_id"

        // Current location details sent as the "location" part of the request
        fun buildLocationParams(): Map<String, Any?> {
            // Missing values are handled per key: city name falls back to an empty string and the
            // subzone id to 0, while place and coordinates stay null when there is no location.
            with(LocationController) {
                return mapOf(
                    entityIdKey to "$entityId",
                    entityTypeKey to entityType,
                    placeIdKey to place?.placeId,
                    placeTypeKey to place?.placeType,
                    latitudeKey to locationOrNull?.latLng?.latitude,
                    longitudeKey to locationOrNull?.latLng?.longitude,
                    cityIdKey to cityId,
                    cityNameKey to (city?.name ?: ""),
                    addressIdKey to "${getAddressId()}",
                    deliverySubzoneIdKey to (locationOrNull?.deliverySubzoneAliasId ?: 0)
                )
            }
        }
    }

    override fun fetchSearchResults(
        searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<in SearchAPIResponse?>
    ) {
        // The failure arrives on the IO thread, so onFailure is posted to the main thread after
        // the exception is logged.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            ZCrashLogger.logException(throwable)
            scope.launch(Dispatchers.Main) {
                responseCallback.onFailure()
            }
        }

        scope.launch(Dispatchers.IO + exceptionHandler) {
            val requestMap = HashMap<String, Any?>()
            requestMap["location"] = buildLocationParams()
            requestMap["load_more"] = searchResultsAPIRequestData.loadMore
            searchResultsAPIRequestData.postBackParams?.let {
                requestMap["postback_params"] = it
            }

            searchResultsAPIRequestData.previousSearchParams?.let {
                requestMap["previous_search_params"] = it
            }

            // The query map entries go in last, so a key that matches one of the earlier entries,
            // such as load_more, replaces that value.
            searchResultsAPIRequestData.queryMap?.let { requestMap.putAll(it) }

            // A null service instance or a null response throws here, which sends control to the
            // exception handler and then to onFailure.
            ServiceHolder.instance?.fetchStorePage(requestMap)?.let {
                withContext(Dispatchers.Main) {
                    responseCallback.onSuccess(it)
                }
            } ?: throw Exception("Nutrition store call response is null")
        }
    }

    override suspend fun fetchStories(
        storyId: String,
        postBody: String
    ): Resource<AldaNorResponseData> {
        // This fetcher serves no stories, so every caller receives an error resource.
        return Resource.error("Uh Oh! Stories available on home page only")
    }

    /**
     * Holds no cached results, so there is nothing to clear.
     */
    override fun clearResults() {
    }

    /**
     * No analytics object is provided for these searches.
     */
    override fun getSearchAnalytics(): SearchApi? {
        return null
    }
}
