package app.search.prefetch

import app.dialog.SchedulingContextHolder
import app.network.ResponseParser
import app.search.api.SearchApi
import app.search.repo.SearchResultsRepoImpl
import app.snippet.snackbar.type2.action.TabSnippetItemData
import f.j.b.f.h.a.um
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.ResultPreFetchConfig
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import retrofit2.Call
import java.lang.ref.WeakReference
import java.util.Random
import com.library.zomato.ordering.searchv14.data.SearchTabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import app.utils.extensions.getAppliedFilterSet
import com.library.zomato.ordering.searchv14.data.SearchResultType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Orchestrates search-result prefetching for filter / tab chips.
 *
 * Fires search requests for tabs in the background and keeps the results,
 * keyed by tab id, so they are available when the user selects that tab.
 */
class SearchPrefetcher(
    /** API used to issue prefetch requests. */
    val searchApi: SearchApi?,
) {

    // ── Collaborator references ───────────────────────────────────────────────

    /** Resolves the caller's current default query params and filter-section key. */
    interface ParamsProvider {
        fun getDefaultParams(): HashMap<String, Any>?
        fun getFilterKey(): String?
    }

    /**
     * Held weakly so the prefetcher does not keep the provider alive; once it is collected,
     * requests use no defaults and the empty filter key.
     */
    var paramsProviderRef: WeakReference<ParamsProvider>? = null
    val prefetchedResults: HashMap<String, PrefetchedResultModel> = HashMap()
    var tabItems: MutableList<TabSnippetItemData?> = ArrayList()
    var prefetchConfig: ResultPreFetchConfig? = null
    val tracker = PrefetchTracker()

    /** Filters sent in prefetch requests when no applied filters are given. */
    val selectedFilters: MutableSet<String?> = LinkedHashSet()

    // ── Internal state ────────────────────────────────────────────────────────

    var prefetchScope: CoroutineScope? = null
    var prefetchJob: Job? = null
    val separator: String = "_"

    /** Pending prefetch API calls keyed by tad-id; used for cancellation. */
    val pendingRequests: HashMap<String?, Call<SearchAPIResponse>?> = HashMap()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /**
     * Cancels every in-flight prefetch request and the enclosing coroutine job.
     */
    fun cancelAll() {
        for (entry in pendingRequests.entries) {
            val request = entry.value
            if (request != null) {
                request.cancel()
            }
        }
        // Cancelled calls are cleared here, so their callbacks find no entry to remove.
        pendingRequests.clear()
        if (prefetchJob != null) {
            prefetchJob!!.cancel()
        }
    }

    /**
     * Returns the pre-fetched result for [resultId], or null if none exists.
     *
     * If the model is an untracked prefetched result with a unique id, a
     * `pre_loaded_viewed` event is fired and the model is marked as tracked.
     *
     * @param resultId Tab / filter id whose result is needed.
     * @return The stored [PrefetchedResultModel], or null.
     */
    fun consumePrefetchedResult(resultId: String?): PrefetchedResultModel? {
        val model = if (resultId != null) prefetchedResults[resultId] else null
        if (model != null && !model.isTracked && model.resultUniqueId != null
            && model.isPrefetchedResult
        ) {
            tracker.trackEvent(
                resultId ?: "",
                "pre_loaded_viewed",
                model.resultUniqueId!!,
                "",
                ""
            )
            // The model is looked up again by id, so only the entry still stored under that id is
            // marked tracked.
            val storedModel = if (resultId != null) prefetchedResults[resultId] else null
            storedModel?.isTracked = true
        }
        return model
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /**
     * Assembles the full request-params map for an API call.
     *
     * Order of population:
     * 1. Default params from [ParamsProvider]
     * 2. Selected-filter set under the filter key
     * 3. Optional post-body parsed from [OpenTabActionData]
     *
     * @param appliedFilters    Explicitly chosen filters; falls back to [selectedFilters] if empty.
     * @param openTabActionData Tab action whose post body is added; null to skip.
     */
    fun buildRequestParams(
        appliedFilters: Set<String>?,
        openTabActionData: OpenTabActionData?
    ): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        val provider = if (paramsProviderRef != null) paramsProviderRef!!.get() else null

        um.q(params, provider?.getDefaultParams())

        // A missing provider or key puts the filters under the empty-string key.
        val filterKey: String = if (provider != null && provider.getFilterKey() != null) {
            provider.getFilterKey()!!
        } else {
            ""
        }
        // Both null and empty appliedFilters fall back to selectedFilters.
        val filtersToApply = if (!appliedFilters.isNullOrEmpty()) appliedFilters else selectedFilters
        params.put(filterKey, filtersToApply)

        if (openTabActionData != null) {
            um.q(params, parsePostBody(openTabActionData))
        }
        return params
    }

    /**
     * Takes the tabs of the response's tab snippet as the tabs to prefetch and to track.
     */
    fun updateSnippetState(tabData: SearchTabData) {
        val items = (tabData.tabSnippet?.snippetData as? BaseTabSnippet)?.items.orEmpty()
        tabItems = ArrayList<TabSnippetItemData?>(items)
        tracker.tabItems = ArrayList(items)
    }

    /**
     * Returns true when prefetching is enabled by server config.
     * Config must be non-null and explicitly not set to `shouldDisablePrefetching`.
     */
    fun isPrefetchingEnabled(): Boolean {
        // A null shouldDisablePrefetching counts as enabled; only an explicit true disables.
        return prefetchConfig != null && prefetchConfig!!.shouldDisablePrefetching != true
    }

    fun generateUniqueId(): String {
        // Id format is "<random long>_<epoch millis>", for example "-42_1700000000000"; the random
        // part may be negative.
        val uniqueIdBuilder = StringBuilder()
            .append(Random().nextLong().toString())
            .append(separator)
            .append(System.currentTimeMillis())
        return uniqueIdBuilder.toString()
    }

    /**
     * Returns true when a valid stored result with a response exists for
     * [resultId] and it is either not pre-fetched or a pre-fetched one whose
     * [ResultPreFetchConfig.resultTtl] has expired.
     *
     * Returns false when there is no valid stored result, or when a
     * pre-fetched result is still within its TTL.
     */
    fun isResultStale(resultId: String?): Boolean {
        val result = if (resultId != null) prefetchedResults[resultId] else null
        val isStale: Boolean
        // A missing, response-less or invalidated entry reports false, so callers treat "nothing
        // usable stored" the same as "fresh".
        if (result == null || result.searchResponse == null || !result.isValidNow) {
            isStale = false
        } else if (!result.isPrefetchedResult) {
            isStale = true
        } else {
            // A prefetched result counts as stale only once the current time passes its prefetch
            // time plus the configured TTL; with no TTL configured the limit is 0 ms, so any later
            // check reports it stale.
            isStale =
                System.currentTimeMillis() > result.prefetchedAt + (if (prefetchConfig != null && prefetchConfig!!.resultTtl != null) prefetchConfig!!.resultTtl!! else 0L)
        }
        return isStale
    }

    /**
     * Fires a `pre_loaded_discarded` analytics event for [prefetchedResult],
     * recording [reason].
     */
    fun trackDiscarded(prefetchedResult: PrefetchedResultModel?, reason: String) {
        // Events are skipped unless both the result id and the unique id are present.
        if (prefetchedResult != null && prefetchedResult.resultId != null && prefetchedResult.resultUniqueId != null) {
            tracker.trackEventWithReason(
                prefetchedResult.resultId!!,
                "pre_loaded_discarded",
                prefetchedResult.resultUniqueId!!,
                reason
            )
        }
    }

    /**
     * Discards the currently prefetched result for the id of
     * [newFilterRequestItem] and immediately triggers a fresh prefetch for it.
     *
     * @param prefetchedResult  Model to track as discarded; its applied filters and
     *                          previous search params are reused for the new request.
     * @param callerId          Id for which no prefetch is made.
     * @param newFilterRequestItem Tab selection item whose click action should be used.
     * @param discardAcquisition Reason reported with the discard event.
     */
    fun discardAndPrefetch(
        prefetchedResult: PrefetchedResultModel?,
        callerId: String?,
        newFilterRequestItem: TabSnippetItemData?,
        discardAcquisition: String
    ) {
        val prefetchId = newFilterRequestItem?.id
        if (prefetchId != null && !callerId.equals(
                prefetchId,
                ignoreCase = true
            )
        ) {
            // A new request is sent only when the stored result is not stale by the rules of
            // isResultStale, which include having no usable entry at all.
            if (!isResultStale(prefetchId)) {
                if (pendingRequests[prefetchId] != null) {
                    // The old call is cancelled before its map entry is dropped, so a late
                    // response from it cannot be matched to the new request.
                    pendingRequests[prefetchId]!!.cancel()
                }
                pendingRequests.remove(prefetchId)
                // The stored result is removed before the new request is sent, so
                // consumePrefetchedResult returns null for this id until the new response is
                // stored.
                prefetchedResults.remove(prefetchId)
                trackDiscarded(prefetchedResult, discardAcquisition)

                val openTabAction =
                    newFilterRequestItem?.clickAction?.actionData as? OpenTabActionData
                val previousSearchParams =
                    if (prefetchedResult?.searchResponse != null) prefetchedResult.searchResponse!!.previousSearchParams else null
                val source: String? = SchedulingContextHolder.source
                // When the discarded model has a response, its own applied filters are reused and
                // the tab's post body is skipped; otherwise the tab's post body is used over the
                // default filters.
                val requestParamsMap = if (prefetchedResult != null && prefetchedResult.searchResponse != null) {
                    buildRequestParams(prefetchedResult.appliedFilterList, null)
                } else {
                    buildRequestParams(null, openTabAction)
                }
                val apiRequestData =
                    BaseSearchResultsRepo.SearchResultsAPIRequestData(
                        null,
                        null,
                        previousSearchParams,
                        false,
                        requestParamsMap,
                        SearchResultType.GENERIC,
                        null,
                        source,
                        RequestType.PRE_FETCH,
                        null
                    )
                val callback = PrefetchCallback(this, prefetchId, prefetchedResult)
                val requestBody = SearchResultsRepoImpl.buildParams(apiRequestData)
                
                val urlBuilder = StringBuilder()
                urlBuilder.append(apiRequestData.searchResultType.url)
                
                val apiCall = searchApi?.fetchSearchResults(urlBuilder.toString(), requestBody)
                apiCall?.enqueue(SearchResultsRepoImpl.SearchResultsCallback(callback))
                
                // Any call registered for this id while the new one was being built is cancelled,
                // so at most one pending call per id is kept.
                if (pendingRequests[prefetchId] != null) {
                    pendingRequests[prefetchId]!!.cancel()
                }
                pendingRequests[prefetchId] = apiCall
            }
        }
    }

    /**
     * Persists a search result into [prefetchedResults].
     *
     * Merge rules when an entry already exists for [resultId]:
     * - [RequestType.LOAD_MORE] with existing snippets: append the new page of snippets to the existing list.
     * - Otherwise: replace the snippet list and
     *   initialise/refresh the filter info and applied-filter set from the response.
     *
     * When no prior entry exists, a new model is created with a fresh
     * [uniqueId] (generated if not supplied by the caller).
     *
     * @param resultId     Tab / filter id; the map key.
     * @param result       Fresh API response to store.
     * @param isPrefetched True for background prefetch requests, false for manual loads.
     * @param requestType  Origin of the request; controls append vs replace semantics.
     * @param uniqueId     Correlation id for analytics tracking; auto-generated if null.
     */
    fun storeResult(
        resultId: String?,
        result: SearchAPIResponse,
        isPrefetched: Boolean?,
        requestType: RequestType,
        uniqueId: String?
    ) {
        if (resultId != null) {
            if (prefetchedResults.containsKey(resultId)) {
                val existingModel = prefetchedResults[resultId]!!
                val mergedSnippets: ArrayList<SnippetResponseData> = ArrayList()
                val existingSnippets = existingModel.results

                // A LOAD_MORE page is appended only when snippets already exist; otherwise the
                // list and the filter state are both replaced from this response.
                if (existingSnippets != null && !existingSnippets.isEmpty()
                    && requestType == RequestType.LOAD_MORE
                ) {
                    mergedSnippets.addAll(existingModel.results)
                } else {
                    existingModel.filterInfo = result.filterInfo
                    val filterInfo = existingModel.filterInfo
                    existingModel.appliedFilterList = (
                        if (filterInfo != null) filterInfo.getAppliedFilterSet() else HashSet()
                    )
                }

                if (result.results != null) {
                    mergedSnippets.addAll(result.results!!)
                }

                existingModel.searchResponse = result
                existingModel.results = mergedSnippets
                // A null isPrefetched keeps the existing flag instead of resetting it.
                existingModel.isPrefetchedResult = (
                    if (isPrefetched != null) isPrefetched else existingModel.isPrefetchedResult
                )
                existingModel.isValidNow = true
                prefetchedResults[resultId] = existingModel
            } else {
                val newModel = PrefetchedResultModel()
                newModel.isPrefetchedResult = isPrefetched != null && isPrefetched
                newModel.searchResponse = result
                newModel.filterInfo = result.filterInfo

                val filterInfo = newModel.filterInfo
                newModel.appliedFilterList = (
                    if (filterInfo != null) filterInfo.getAppliedFilterSet() else HashSet()
                )

                newModel.resultId = resultId
                newModel.currentState = null
                newModel.isValidNow = true
                newModel.resultUniqueId = (
                    if (uniqueId != null) uniqueId else generateUniqueId()
                )
                // The prefetch timestamp is set only when the model is created, so later merges do
                // not extend its TTL window.
                newModel.prefetchedAt = System.currentTimeMillis()

                // An empty or null result list leaves the new model's results unset rather than
                // setting an empty list.
                if (result.results != null && !result.results!!.isEmpty()) {
                    newModel.results = ArrayList(result.results!!)
                }
                prefetchedResults[resultId] = newModel
            }
        }
    }

    companion object {
        /**
         * Returns null on a null post body, a parse failure (logged) or a null parse result.
         */
        fun parsePostBody(openTabActionData: OpenTabActionData?): HashMap<String, String>? {
            try {
                val deserialised =
                    ResponseParser.fromJson(openTabActionData?.postBody, HashMap::class.java)
                if (deserialised != null) {
                    @Suppress("UNCHECKED_CAST")
                    return deserialised as HashMap<String, String>
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            return null
        }
    }
}
