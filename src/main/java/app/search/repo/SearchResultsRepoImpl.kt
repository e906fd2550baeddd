/*
 * Fetches search results through SearchApi and turns the outcomes into Callback calls.
 * fetchSearchResults builds the body with the companion's buildParams and posts it to the URL held
 * by the request's searchResultType. It keeps the call, so a newer search or clearResults()
 * cancels the older one. SearchResultsCallback then treats cancelled, body-less or
 * filter-card-only responses as non-successes. fetchStories goes through
 * AldaNorNetworkCommunicator as a suspending call instead.
 */
package app.search.repo

import app.analytics4.NoContentErrorHelper
import app.dialog.SchedulingContextHolder
import app.location.GiftingContextHolder
import app.network.BaseGsonParser
import app.network.Callback
import app.network.callbacks.BaseApiCallback
import app.search.api.SearchApi
import app.search.fragment.listeners.AutoSuggestTrackingFactory
import app.utils.ResourceHelper
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.AldaNorNetworkCommunicator
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.snippets.SnippetResponseData
import f.j.b.f.h.a.um
import java.util.HashMap

open class SearchResultsRepoImpl : BaseSearchResultsRepo {

    /**
     * Each repository instance creates one Retrofit service, which every search shares and
     * getSearchAnalytics() returns.
     */
    private val searchApi =
        RetrofitHelper.createService(SearchApi::class.java)
    private var activeSearchCall: Call<SearchAPIResponse>? = null

    override fun fetchSearchResults(
        searchResultsAPIRequestData: SearchResultsAPIRequestData,
        responseCallback: Callback<in SearchAPIResponse?>
    ) {
        activeSearchCall?.cancel()
        val params = buildParams(searchResultsAPIRequestData)
        val targetUrl =
            "" + searchResultsAPIRequestData.searchResultType.url
        val call =
            searchApi.fetchSearchResults(targetUrl, params)
        activeSearchCall = call
        activeSearchCall?.enqueue(SearchResultsCallback(responseCallback))
    }

    override suspend fun fetchStories(
        baseUrl: String,
        requestBody: String
    ): Resource<AldaNorResponseData> {
        // The returned value is cast to Resource<AldaNorResponseData> without a check, so under
        // type erasure a different payload type would only fail where its data is read.
        @Suppress("UNCHECKED_CAST")
        return AldaNorNetworkCommunicator
            .fetchLockdownApiService(requestBody, null, null) as Resource<AldaNorResponseData>
    }

    override fun clearResults() {
        activeSearchCall?.cancel()
    }

    override fun getSearchAnalytics(): SearchApi {
        return searchApi
    }

    companion object SearchRequestParamsBuilder {
        /**
         * The page size, sent as "count" on every search request.
         */
        private const val SEARCH_COUNT_VALUE = 10

        fun buildParams(
            requestData: SearchResultsAPIRequestData
        ): HashMap<String, Any?> {
            val params = HashMap<String, Any?>()
            val trackingData =
                AutoSuggestTrackingFactory.createTrackingData()
            // The location tracking data, load_more, count and gold mode are always set. The
            // optional keys below are added only when their source is non-null, so a null keyword
            // sends no keyword key at all.
            params["location"] = trackingData
            params["load_more"] = requestData.loadMore
            params["count"] = SEARCH_COUNT_VALUE
            params["is_gold_mode_on"] = requestData.isGoldModeOn

            // Wraps the current scheduling source and gifting parameters from their holders, so
            // each request reflects whatever those holders contain at build time.
            val appContextualParams = AppContextualParams(
                SchedulingAppContextualParamsData(SchedulingContextHolder.source),
                GiftingContextHolder.contextualParams
            )
            params["app_contextual_params"] = appContextualParams

            requestData.postBackParams?.let { postBackParams ->
                params["postback_params"] = postBackParams
            }

            requestData.previousSearchParams?.let { prevParams ->
                params["previous_search_params"] = prevParams
            }

            requestData.searchKeyword?.let { keyword ->
                params["keyword"] = keyword
            }

            requestData.requestType?.let { requestType ->
                val requestTypeValue: String
                // Maps the enum to its wire string; for example, LOAD_MORE becomes "load_more".
                // Any other constant sends "default", and a null requestType leaves out
                // request_type.
                when (requestType) {
                    RequestType.PULL_TO_REFRESH -> requestTypeValue = "pull_to_refresh"
                    RequestType.LOAD_MORE -> requestTypeValue = "load_more"
                    RequestType.PRE_FETCH -> requestTypeValue = "prefetch"
                    RequestType.INITIAL -> requestTypeValue = "initial"
                    else -> requestTypeValue = "default"
                }
                params["request_type"] = requestTypeValue
            }

            val queryMap = requestData.queryMap
            val postBodyParams =
                requestData.postBodyParams
            var postBodyParamMap: Map<String, Any> =
                emptyMap()
            // postBodyParams is parsed as JSON into a map. If parsing or the cast throws, the
            // exception is logged and the empty map stays, so a malformed value never stops the
            // request.
            try {
                postBodyParamMap =
                    postBodyParams?.let {
                        BaseGsonParser.getGson().fromJson<Any>(it,
                            SearchParamsTypeToken().type
                        ) as Map<String, Any>
                    } ?: postBodyParamMap
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            um.q(params, queryMap)
            um.q(params, postBodyParamMap)

            return params
        }
    }

    /**
     * Maps the Retrofit outcomes of a search call to the app Callback, separating cancelled calls,
     * a lone filter info card and a missing body.
     */
    class SearchResultsCallback(
        private val responseCallback: Callback<in SearchAPIResponse?>
    ) : BaseApiCallback<SearchAPIResponse>() {
        override fun onFailureImpl(
            apiCall: Call<SearchAPIResponse>?,
            t: Throwable?
        ) {
            // A cancelled call has been replaced by a newer search or cleared, so it reports
            // nothing. Any other failure shows the no-content error and calls onFailure with null.
            if (apiCall != null && apiCall.isCanceled) {
                return
            }
            NoContentErrorHelper.showNoContentError(t?.localizedMessage)
            responseCallback.onFailure(null)
        }

        override fun onResponseImpl(
            apiCall: Call<SearchAPIResponse>?,
            response: Response<SearchAPIResponse>?
        ) {
            val searchAPIResponse = response?.body()

            // A response whose only result is a filter_info_card snippet, compared
            // case-insensitively, counts as no results. For example, a null or empty errorMessage
            // gives a Throwable with the R.string.no_results text, and onSuccess is skipped.
            if (searchAPIResponse?.results?.size == 1) {
                val resultsSnippetResponseData: SnippetResponseData? =
                    um.J1(searchAPIResponse.results, 0)
                val isFilterInfoCardSnippet: Boolean =
                    "filter_info_card".equals(
                        resultsSnippetResponseData?.layoutData?.snippetType,
                        ignoreCase = true
                    )

                if (isFilterInfoCardSnippet) {
                    val errMessage =
                        searchAPIResponse.errorMessage?.text?.takeIf { it.isNotEmpty() }
                            ?: ResourceHelper.getString(R.string.no_results)
                    responseCallback.onFailure(Throwable(errMessage))
                    return
                }
            }

            // Any body that passed the check above goes to onSuccess, even one with no results; a
            // null body becomes a failure.
            searchAPIResponse?.let {
                responseCallback.onSuccess(it)
            } ?: run {
                val errorMessage: String =
                    response?.body()?.errorMessage?.text ?: ""

                responseCallback.onFailure(Throwable(errorMessage))
            }
        }
    }
}
