/*
 * Loads city-scoped home search sections over Retrofit and reports them through the shared search
 * callback. fetchSearchResults and clearResults share one in-flight call, so a new fetch or a
 * clear cancels the previous request. The nested callback ignores failures from cancelled calls
 * and reports missing bodies and empty results as failures. Stories and search analytics are not
 * offered.
 */
package app.home.search

import app.location.core.LocationController
import app.search.api.SearchApi
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.network.Callback
import commons.network.notifyFailure
import app.config.token.NetworkUtils
import retrofit2.Call
import retrofit2.Response

// Fetches the Galvotro home sections for the current city; the request data is not used
class GalvotroSearchRepo : SearchRepo {

    val api: HomeSearchApi =
        RetrofitHelper.createService(HomeSearchApi::class.java)
    var call: Call<SearchAPIResponse>? = null

    override fun fetchSearchResults(
        searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<in SearchAPIResponse?>
    ) {
        // Cancelling first keeps at most one request in flight. The cancelled call's onFailure is
        // then dropped by the isCanceled check.
        call?.cancel()
        val city_id = LocationController.getCurrentLocation()?.city?.id
        // With no known city there is nothing to request, so the caller is told of the failure at
        // once and no call is made.
        if (city_id == null) {
            responseCallback.notifyFailure()
            return
        }

        val version_params = NetworkUtils.getVersionMap()

        call =
            api.fetchHomeSearch(city_id, version_params)

        call?.enqueue(GalvotroSearchCallback(responseCallback))
    }

    override suspend fun fetchStories(
        entityType: String,
        entityId: String
    ): Resource<AldaNorResponseData> {
        return Resource.error("Uh Oh! Stories available on home page only")
    }

    override fun clearResults() {
        call?.cancel()
    }

    override fun getSearchAnalytics(): SearchApi? {
        return null
    }

    class GalvotroSearchCallback(val callback: Callback<in SearchAPIResponse?>) :
        retrofit2.Callback<SearchAPIResponse> {

        override fun onFailure(call: Call<SearchAPIResponse>, t: Throwable) {
            // A cancel is expected after a new fetch or after clearResults, so it is not reported.
            if (call.isCanceled) return
            callback.notifyFailure()
        }

        override fun onResponse(
            call: Call<SearchAPIResponse>,
            response: Response<SearchAPIResponse>
        ) {
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {

                    // An empty result is reported as a failure carrying the server's error text
                    if (result.results.isNullOrEmpty()) {
                        // A blank or missing server message becomes an empty string, so the
                        // Throwable's message is never null.
                        val msg = result.errorMessage?.text
                            .takeIf { !it.isNullOrEmpty() } ?: ""
                        callback.onFailure(Throwable(msg))
                    } else {
                        callback.onSuccess(result)
                    }
                } else {
                    // A successful status with no body and a non-successful status both end in a
                    // plain failure with no message.
                    callback.notifyFailure()
                }
            } else {
                callback.notifyFailure()
            }
        }
    }
}
