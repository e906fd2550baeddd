/*
 * Holds the home feed's search results, prefetched tab results and story data, and publishes each
 * through MutableLiveData. setRequestData is the main path. It normalises the request type, then
 * either serves a cached tab result through prefetchedResultLiveData or calls dataFetcher and
 * posts loading, then success or error, to searchResultsLiveData. A SearchPrefetcher keeps per-tab
 * cached models keyed by tab id, and most methods read or edit the entry for currentTabId, which
 * comes from setSearchQuery or from the selected tab in each response. Background work runs only
 * after setCoroutineScope supplies a scope, with one of the two error handlers in its context.
 */
package com.library.zomato.ordering.home.repo

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.events.Event
import app.events.EventBusImpl
import app.home.search.HomeDataStore
import app.home.search.SearchRepo
import app.location.KeyProviderEcho
import app.network.Callback
import app.perf.TraceManager
import app.rescard.data.HasRightToggleButton
import app.search.prefetch.SearchPrefetcher
import app.aldanor.db.ZStoryDataSource
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.JumboPerfTrace.BusinessType
import com.library.zomato.ordering.common.JumboPerfTrace.PageName
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelperTriggerPreFetchClosure
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class HomeRepository(
    internal val dataFetcher: SearchRepo,
    val storyStore: ZStoryDataSource?
) : HomeDataStore {
    /**
     * Stays null until setCoroutineScope is called, and while it is null executeOnBackground
     * launches nothing.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds only the latest story job, because storePair cancels the previous one before
     * launching.
     */
    private var storyJob: Job? = null
    /**
     * Selects which cached prefetch entry most methods work on. When it is null, updateFlag,
     * restoreState and prefetch triggering do nothing.
     */
    private var currentTabId: String? = null
    private val searchResultsLiveData =
        MutableLiveData<Resource<SearchAPIResponse>>()
    private val prefetchedResultLiveData =
        MutableLiveData<PrefetchedResultModel>()
    internal val aldaNorLiveData = MutableLiveData<Resource<AldaNorResponseData>>()
    private val prefetchCache = SearchPrefetcher(dataFetcher.getSearchAnalytics())
    /**
     * Forces requests to INITIAL until a response with non-null results arrives.
     */
    private var initialRequest: Boolean = true

    /**
     * Passing the CoroutineExceptionHandler companion as the key registers the element where
     * coroutines look for an exception handler.
     */
    private val storyErrorHandler = AldaNorErrorHandler(CoroutineExceptionHandler, this)
    private val backgroundErrorHandler = ErrorLogHandler(CoroutineExceptionHandler)

    override fun getStoriesLiveData() = aldaNorLiveData
    override fun setCoroutineScope(scope: CoroutineScope?) {
        this.scope = scope
    }

    /**
     * Changes only tabs other than the current one, compared ignoring case. In each of those tabs
     * only the first item whose right toggle id matches toggleId is updated.
     */
    override fun updateFlag(toggleId: String?, selected: Boolean) {
        val currentTabId = currentTabId ?: return
        prefetchCache.prefetchedResults.forEach { (tabId, data) ->
            if (!tabId.equals(currentTabId, true)) {
                val list = data.results
                if (!list.isNullOrEmpty()) {
                    list.firstOrNull { item ->
                        item.snippetData is HasRightToggleButton &&
                            (item.snippetData as? HasRightToggleButton)?.rightToggleButton?.id.equals(
                                toggleId,
                                true
                            )
                    }
                        ?.snippetData
                        ?.let { it as? HasRightToggleButton }
                        ?.rightToggleButton
                        ?.isSelected = selected
                }
            }
        }
    }

    override fun getPrefetchedLiveData() = prefetchedResultLiveData
    /**
     * Runs on IO. Failures are only logged, and nothing happens when there is no scope or
     * storyStore is null.
     */
    override fun setStoryCollections(stories: MutableList<AldaNorCollectionData>) {
        executeOnBackground(backgroundErrorHandler) {
            storyStore?.upsertAll(stories)
        }
    }

    /**
     * Returns null whenever prefetching is disabled, without touching the cache.
     */
    override fun getPrefetchedResult(): PrefetchedResultModel? {
        if (prefetchCache.isPrefetchingEnabled()) {
            return prefetchCache.consumePrefetchedResult(currentTabId)
        } else {
            return null
        }
    }

    override fun clearPrefetch() {
        if (prefetchCache.isPrefetchingEnabled()) {
            // Pending prefetches are cancelled before the leftover results are reported.
            prefetchCache.cancelAll()
            // Report prefetched results that were never tracked as discarded
            prefetchCache
                .prefetchedResults
                .filter {
                    // Only results that were really prefetched and never tracked count as
                    // discarded.
                    !it.value.isTracked && it.value.isPrefetchedResult
                }.forEach { (_, value) ->
                    prefetchCache.trackDiscarded(value, "app_terminated")
                }
        }
    }

    /**
     * The keys go both into the shared filter set and into each cached tab's own filter list, so
     * both stay in step.
     */
    override fun setSelectedIds(appliedKeys: Set<String>) {
        prefetchCache.selectedFilters.addAll(appliedKeys)

        prefetchCache.prefetchedResults.forEach {
            val model = it.value
            model.appliedFilterList.addAll(appliedKeys)
        }
    }

    override fun setStoryFilter(provider: SearchPrefetcher.ParamsProvider) {
        prefetchCache.paramsProviderRef = WeakReference(provider)
    }

    override fun getSearchLiveData(): MutableLiveData<Resource<SearchAPIResponse>> {
        return searchResultsLiveData
    }

    /**
     * Marking every entry invalid makes shouldFetchFromNetwork reject them, so the next tab
     * refresh goes to the network.
     */
    override fun reload() {
        prefetchCache.cancelAll()
        prefetchCache.prefetchedResults.forEach {
            val model = it.value
            model.isValidNow = false
        }
    }

    /**
     * The order here matters. The request type is normalised first, a filter change invalidates
     * the cache, and the current tab's pending prefetch is cancelled before anything is served.
     */
    override fun setRequestData(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData) {
        searchResultsAPIRequestData.requestType =
            if (initialRequest) RequestType.INITIAL else searchResultsAPIRequestData.requestType

        // A filter change makes every cached tab result obsolete.
        if (searchResultsAPIRequestData.requestType == RequestType.FILTERS) {
            reload()
        }

        // Cancel any pending prefetch call of the current tab
        if (prefetchCache.isPrefetchingEnabled()) {
            currentTabId?.let { findTabId ->
                prefetchCache.pendingRequests[findTabId]
                    ?.cancel()
                prefetchCache.pendingRequests.remove(findTabId)
            }
        }

        // shouldFetchFromNetwork returns true when the cached tab result is usable, so this branch
        // serves the cache instead of calling the network.
        if (shouldFetchFromNetwork(searchResultsAPIRequestData.requestType)) {
            dataFetcher.clearResults()
            val requestType = searchResultsAPIRequestData.requestType
            if (shouldFetchFromNetwork(requestType)) {
                currentTabId?.let {
                    // The cached model is read before a new prefetch is triggered for the same
                    // tab, and only then posted.
                    val model = prefetchCache.consumePrefetchedResult(it)
                    triggerPreFetch(requestType)
                    prefetchedResultLiveData.value = model
                }
            }
        } else {
            val requestType = searchResultsAPIRequestData.requestType
            if (prefetchCache.isPrefetchingEnabled()) {
                // The expiry check applies only to TAB_REFRESH requests for a tab that still has a
                // consumable result.
                currentTabId?.takeIf {
                    requestType == RequestType.TAB_REFRESH &&
                        null != prefetchCache.consumePrefetchedResult(it)
                }?.let {
                    prefetchCache.prefetchedResults[it]
                }?.takeIf {
                    // With no config the TTL is 0, so any prefetched result counts as expired. For
                    // example, with prefetchedAt 1000, a TTL of 500 and the clock at 1600, 1600 >
                    // 1500, so the result is tracked and removed.
                    val resultTtl = prefetchCache.prefetchConfig?.resultTtl ?: 0L
                    it.resultId != null && it.resultUniqueId != null && it.isPrefetchedResult &&
                        System.currentTimeMillis() > it.prefetchedAt + resultTtl
                }?.apply {
                    // Track expired prefetched result
                    prefetchCache.tracker.trackEventWithReason(
                        resultId!!,
                        "pre_loaded_discarded",
                        resultUniqueId!!,
                        "expired"
                    )
                }?.apply {
                    // Remove expired result from cache
                    prefetchCache.prefetchedResults.remove(currentTabId)
                }
            }
            // LiveData.value must be set on the main thread, so setRequestData and these callbacks
            // are expected to run there.
            searchResultsLiveData.value = Resource.loading()

            TraceManager.startTrace("O2_HOME_REQUEST")
            JumboPerfTrace.startTrace("O2_HOME_REQUEST")

            dataFetcher.fetchSearchResults(
                searchResultsAPIRequestData,
                object : Callback<SearchAPIResponse?> {
                    override fun onFailure(throwable: Throwable?) {
                        TraceManager.stopTraceWithAttributes("O2_HOME_REQUEST")
                        JumboPerfTrace.endPageTrace(
                            "O2_HOME_REQUEST",
                            PageName.HOME,
                            BusinessType.O2
                        )
                        // A null throwable posts an error with a null message.
                        searchResultsLiveData.value = Resource.error(throwable?.message)
                    }

                    override fun onSuccess(result: SearchAPIResponse?) {
                        val response = result as SearchAPIResponse

                        // A response without results leaves the flag set, so the next request is
                        // still forced to INITIAL.
                        if (initialRequest && response.results != null) {
                            initialRequest = false
                        }

                        TraceManager.stopTraceWithAttributes("O2_HOME_REQUEST")
                        JumboPerfTrace.endPageTrace(
                            "O2_HOME_REQUEST",
                            PageName.HOME,
                            BusinessType.O2
                        )

                        TraceManager.startTrace("O2_HOME_PARSED")
                        JumboPerfTrace.startTrace("O2_HOME_PARSED")

                        // Only first and normal loads publish the floating view data, while tab
                        // refreshes, filters and paging do not.
                        if (searchResultsAPIRequestData.requestType == RequestType.NORMAL ||
                            searchResultsAPIRequestData.requestType == RequestType.INITIAL
                        ) {
                            EventBusImpl.publish(
                                Event(
                                    KeyProviderEcho,
                                    response.tabFloatingViewData
                                )
                            )
                        }

                        // If the tab list is non-empty but no item is selected, currentTabId
                        // becomes null. If the list is missing or empty, currentTabId is left
                        // unchanged.
                        response.tabData?.tabSnippet?.snippetData
                            ?.let {
                                it as? BaseTabSnippet
                            }
                            ?.items
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { items ->
                                currentTabId = items.firstOrNull { it.isSelected == true }?.id
                            }

                        response.tabData?.let {
                            // An absent config in a present tabData keeps the previous config.
                            if (it.prefetchConfig != null) {
                                prefetchCache.prefetchConfig = it.prefetchConfig!!
                            }

                            if (prefetchCache.isPrefetchingEnabled()) {
                                if (it.tabSnippet != null) {
                                    prefetchCache.updateSnippetState(it)
                                }
                            }

                            if (prefetchCache.isPrefetchingEnabled()) {
                                // The prefetcher gets the repository's scope here, which
                                // triggerPreFetch needs in order to launch.
                                prefetchCache.prefetchScope = scope
                                // The response is cached under the tab id just derived from it, so
                                // it can later be served for a tab refresh.
                                prefetchCache.storeResult(
                                    currentTabId,
                                    response,
                                    null,
                                    searchResultsAPIRequestData.requestType ?: RequestType.NORMAL,
                                    null
                                )
                            }
                        } ?: run {
                            // A response without tabData clears the prefetch config.
                            prefetchCache.prefetchConfig = null
                        }

                        // The prefetch is launched before the success value is posted.
                        triggerPreFetch(searchResultsAPIRequestData.requestType)

                        searchResultsLiveData.value = Resource.success(response)
                    }
                }
            )
        }
    }

    override fun setSearchQuery(tabId: String?) {
        currentTabId = tabId
    }

    /**
     * Returns the UI state stored for the current tab's cache entry, or null when no entry exists.
     */
    override fun getSavedState(): Parcelable? {
        val id = currentTabId ?: ""
        val state = prefetchCache.prefetchedResults[id]
        return state?.currentState
    }

    override fun getSavedIds() = prefetchCache.selectedFilters

    /**
     * Any earlier story request is cancelled, so only the latest pair can post to the stories
     * LiveData.
     */
    override fun storePair(storyId: String, storyHash: String) {
        storyJob?.cancel()

        // Errors in this job go to storyErrorHandler, which posts an error to aldaNorLiveData.
        storyJob = executeOnBackground(
            storyErrorHandler,
            HomeRepositoryGetZStoryDetailsClosure(this, storyId, storyHash)
        )
        storyJob?.start()
    }

    /**
     * Compares ignoring case, so "Tab" matches "tab", and two null ids also count as equal.
     */
    override fun isDismissed(currentTabId: String?): Boolean {
        return (this.currentTabId.equals(currentTabId, ignoreCase = true))
    }

    /**
     * Mirrors setSelectedIds by removing the keys from the shared set and from every cached tab's
     * list.
     */
    override fun setDismissedIds(removedKeys: Set<String>) {
        prefetchCache.selectedFilters.removeAll(removedKeys)

        prefetchCache.prefetchedResults.forEach {
            val model = it.value
            model.appliedFilterList.removeAll(removedKeys)
        }
    }

    override fun isStoriesEnabled() = prefetchCache.isPrefetchingEnabled()

    /**
     * Saves state only for a non-empty tab id with prefetching on. It creates an empty model if
     * the tab has no entry yet, so the state survives until that tab's result arrives.
     */
    override fun restoreState(state: Parcelable?) {
        val tabId = currentTabId
        if (!tabId.isNullOrEmpty() && prefetchCache.isPrefetchingEnabled()) {
            val model: PrefetchedResultModel = prefetchCache.prefetchedResults[tabId] ?: PrefetchedResultModel()
            model.apply {
                currentState = state
            }
            prefetchCache.prefetchedResults[tabId] = model
        }
    }

    /** Runs the block on the main thread, for the calling coroutine. */
    suspend fun executeOnMain(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

    /**
     * Launches on IO with the given element added to the context, so that element handles uncaught
     * exceptions. It returns null and runs nothing when no scope has been set.
     */
    fun executeOnBackground(
        element: CoroutineContext.Element,
        block: suspend () -> Unit
    ): Job? = scope?.let {
        it.launch(Dispatchers.IO + element) {
            block.invoke()
        }
    }

    // True when the prefetched result of the current tab can be served instead of a network call
    fun shouldFetchFromNetwork(requestType: RequestType?): Boolean {
        // Only a TAB_REFRESH with prefetching enabled and a current tab can return true. For
        // example, a LOAD_MORE request or a null tab returns false straight away.
        var result = false
        if (prefetchCache.isPrefetchingEnabled() && currentTabId != null && requestType == RequestType.TAB_REFRESH) {
            if (prefetchCache.isPrefetchingEnabled()) {
                val tabId = currentTabId
                val stored = if (tabId != null) prefetchCache.prefetchedResults[tabId] else null
                // Nothing usable stored, or a prefetched result past its TTL, goes to the network.
                if (tabId == null || stored == null || stored.searchResponse == null || !stored.isValidNow ||
                    (stored.isPrefetchedResult && prefetchCache.isResultStale(tabId))
                ) {
                    return result
                }
            }
            result = true
        }
        return result
    }

    /**
     * Prefetch is skipped for paging and pull-to-refresh, and also when there is no current tab.
     */
    fun triggerPreFetch(requestType: RequestType?) {
        if (prefetchCache.isPrefetchingEnabled() && !(
                requestType == RequestType.LOAD_MORE ||
                    requestType == RequestType.PULL_TO_REFRESH
                )
        ) {
            // Start pre fetch for current
            val targetTabId = currentTabId
            val isFilters = requestType == RequestType.FILTERS

            // Inside apply, this is the target tab id that is handed to the prefetch closure.
            targetTabId?.apply {
                // If the prefetcher has no scope yet, because no successful response has set one,
                // the prefetch job becomes null and nothing runs.
                prefetchCache.prefetchJob = prefetchCache.prefetchScope
                    ?.let {
                        it.launch(
                            block = HomeListPrefetchHelperTriggerPreFetchClosure(
                                prefetchCache,
                                this,
                                isFilters
                            )
                        )
                    }
                    ?.also {
                        it.start()
                    }
            }
        }
    }
}
