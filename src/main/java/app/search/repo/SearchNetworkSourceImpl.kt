/*
 * Sends suggestion and blank-state requests to the search gateway and hands the parsed responses
 * to callbacks. Both methods build a params map holding location tracking data, pass it with
 * trackingData to um.q, and let baseData replace the default URL and add post_params before
 * enqueueing through RetrofitHelper. Suggestion calls are kept in activeCall, so each new query,
 * or cancel(), drops the previous one. A counter of empty responses decides whether the next
 * request asks for the floating pill.
 */
package app.search.repo

import app.network.AppConfig2
import app.network.Callback
import app.network.callbacks.BaseApiCallback
import app.search.api.SearchApi
import app.search.fragment.listeners.AutoSuggestTrackingFactory
import f.j.b.f.h.a.um
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.HashMap

class SearchNetworkSourceImpl : SearchNetworkSource {
    /**
     * Holds only the latest suggestion call; blank-state calls are never stored, so cancel()
     * cannot stop them.
     */
    private var activeCall: Call<AutoSuggestAPIResponse>? = null
    // Number of consecutive suggestion responses without results; once it reaches
    // the threshold the floating pill is requested.
    private var consecutiveEmptyCount = 0
    private val suggestionThreshold = 2

    override fun cancel() {
        activeCall?.cancel()
    }

    override fun fetchAutoSuggest(
        query: String,
        trackingData: Map<String?, Any?>?,
        callback: Callback<in AutoSuggestAPIResponse?>?,
        baseData: BaseAPIData?
    ) {
        // Cancelling before the empty check means that clearing the query still drops an in-flight
        // request, and the callback then receives nothing.
        activeCall?.cancel()
        if (query.isEmpty()) {
            return
        }
        val params = HashMap<String, Any?>()
        params["keyword"] = query
        params["location"] = AutoSuggestTrackingFactory.createTrackingData()
        // With suggestionThreshold at 2, two empty responses in a row raise the count to 2, so the
        // third request carries the flag until a non-empty response resets the count.
        if (consecutiveEmptyCount >= suggestionThreshold) {
            params["should_show_floating_pill"] = true
        }
        um.q(params, trackingData)
        var url = SearchApi.suggestionsUrl
        baseData?.let {
            // A non-empty path replaces the default endpoint and is prefixed with the server URL;
            // an empty or null path keeps suggestionsUrl.
            it.url?.takeIf { pathUrl -> pathUrl.isNotEmpty() }?.let { pathUrl ->
                url = AppConfig2.getServerWithoutVersion() + pathUrl
            }
            it.params?.let { paramsData ->
                params["post_params"] = paramsData
            }
        }
        val api = RetrofitHelper.createService(SearchApi::class.java)
        val call = api.fetchSuggestions(url, params)
        activeCall = call
        activeCall?.enqueue(object : BaseApiCallback<AutoSuggestAPIResponse>() {

            override fun onResponseImpl(
                apiCall: Call<AutoSuggestAPIResponse>?,
                response: Response<AutoSuggestAPIResponse>?
            ) {
                response?.body()?.let { autoSuggestAPIResponse ->
                    autoSuggestAPIResponse.query = query

                    val resultCount =
                        autoSuggestAPIResponse.resultCount
                    
                    // A response counts as empty when resultCount is 0, or when resultCount is
                    // absent or non-zero but entities is an empty list. A null entities list
                    // without a zero count resets the counter.
                    if (resultCount != null && resultCount == 0) {
                        consecutiveEmptyCount++
                    } else {
                        val entities = autoSuggestAPIResponse.entities
                        if (entities != null && entities.isEmpty()) {
                            consecutiveEmptyCount++
                        } else {
                            consecutiveEmptyCount = 0
                        }
                    }
                    callback?.onSuccess(autoSuggestAPIResponse)
                } ?: onFailureImpl(apiCall, Throwable())
            }

            override fun onFailureImpl(
                apiCall: Call<AutoSuggestAPIResponse>?,
                t: Throwable?
            ) {
                // A call cancelled by a newer query or by cancel() ends here silently; any other
                // failure reaches the callback with null rather than the throwable.
                if (apiCall != null) {
                    if (apiCall.isCanceled) {
                        return
                    }
                }
                callback?.let {
                    it.onFailure(null)
                }
            }
        })
    }

    override fun fetchBlankState(
        trackingData: Map<String?, Any?>?,
        callback: Callback<in SearchBlankStateAPIResponse?>?,
        baseData: BaseAPIData?
    ) {
        val params = HashMap<String, Any?>()
        params["location"] = AutoSuggestTrackingFactory.createTrackingData()
        um.q(params, trackingData)
        var url = SearchApi.blankStateUrl
        baseData?.let {
            it.url?.takeIf { pathUrl -> pathUrl.isNotEmpty() }?.let { pathUrl ->
                url = AppConfig2.getServerWithoutVersion() + pathUrl
            }
            it.params?.let { paramsData ->
                params["post_params"] = paramsData
            }
        }
        val api = RetrofitHelper.createService(SearchApi::class.java)
        api.fetchBlankState(url, params).enqueue(
            SearchBlankStateCallback(
                callback
            )
        )
    }
}
