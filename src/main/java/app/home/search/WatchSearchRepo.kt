/*
 * Loads the watch home feed over Retrofit, builds its query from WatchUtils entity parameters, and
 * reports the result through the shared search callback. One in-flight call is kept, and every
 * fetch and every clearResults cancels it. The request data argument is not read. Any non-null
 * successful body is passed on as success, even one with no results.
 */
package app.home.search

import app.search.api.SearchApi
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.watch.WatchUtils
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import app.network.Callback
import commons.network.notifyFailure
import retrofit2.Call
import retrofit2.Response

class WatchSearchRepo : SearchRepo {

    val api: WatchSearchApi =
        RetrofitHelper.createService(WatchSearchApi::class.java)
    var call: Call<SearchAPIResponse>? = null

    override fun fetchSearchResults(
        searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: Callback<in SearchAPIResponse?>
    ) {
        call?.cancel()
        call =
            api.fetchWatchHome(HashMap<String, String>().apply {
                // The entity params are copied into a fresh HashMap because the API method takes
                // that type. With no params, the request goes out with no query parameters.
                for ((key, value) in WatchUtils.getEntityParams()) {
                    put(key, value)
                }
            })

        call?.enqueue(WatchSearchCallback(responseCallback))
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

    class WatchSearchCallback(val callback: Callback<in SearchAPIResponse?>) :
        retrofit2.Callback<SearchAPIResponse> {

        override fun onFailure(call: Call<SearchAPIResponse>, t: Throwable) {
            // A cancellation caused by a later fetch or by clearResults is not reported as a
            // failure.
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
                    // An empty results list still counts as success here.
                    callback.onSuccess(result)
                } else {
                    callback.notifyFailure()
                }
            } else {
                callback.notifyFailure()
            }
        }
    }
}
