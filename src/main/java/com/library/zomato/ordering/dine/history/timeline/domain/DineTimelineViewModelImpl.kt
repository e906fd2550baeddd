/*
 * Loads a dine history timeline page by page and keeps the page model the UI observes in sync with
 * the repository. loadPage tells the repository a request has started, fetches the page on the IO
 * dispatcher and passes the loaded state back to the repository. The repository's page LiveData is
 * relayed unchanged through a MediatorLiveData. Failures are logged, then become a retry error for
 * NORMAL requests or a reset for LOAD_MORE.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineRepoImpl
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.logging.ZCrashLogger

import app.dine.history.timeline.state.ErrorState
import app.dine.history.timeline.state.RequestState
import app.dine.history.timeline.state.TimelineFetcher
import app.dine.history.timeline.state.TimelineState
import app.dine.history.timeline.state.TimelineViewModel


import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DineTimelineViewModelImpl(
    private val fetcher: TimelineFetcher,
    private val repo: DineTimelineRepoImpl
) : ViewModel(), TimelineViewModel, CoroutineScope {

    /**
     * Coroutines launched here share viewModelScope's job, so they are cancelled when the
     * ViewModel is cleared, and they run on Default until switched.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    private val availabilityResultZero = MediatorLiveData<DineTimelinePageModel>()
    private var addBookingResult: DineTimelinePageData? = null

    init {
        // A MediatorLiveData observes its sources only while it has active observers, so updates
        // are forwarded only while the UI is observing.
        availabilityResultZero.addSource(repo.getPageModel()) {
            availabilityResultZero.postValue(it)
        }
    }

    override fun isLoading(): Boolean? = repo.hasMoreData()

    // Loads the next page, continuing from the start count of the last loaded page.
    override fun refresh() {
        if (repo.hasMoreData() == true) {
            // Before any page has loaded, paging starts from 0; after a page with startCount 20,
            // this requests start=20.
            loadPage(addBookingResult?.startCount ?: 0, RequestType.LOAD_MORE)
        }
    }

    private suspend fun fetchTimelinePage(startCount: Int): DineTimelinePageData {
        // The default instance is only a placeholder: if the fetcher throws, the exception leaves
        // withContext and reaches loadPage's handler instead of being returned.
        var pageData = DineTimelinePageData()
        withContext(Dispatchers.IO) {
            // The deeplink parameters go in first, so "start" replaces any existing value;
            // startCount 10 sends "start"="10".
            val queryMap = HashMap<String, String>().apply {
                putAll(repo.getDeeplinkQueryMap())
                put("start", startCount.toString())
            }
            pageData = fetcher.fetchTimelinePage(queryMap)
        }
        return pageData
    }

    override fun getPageModel(): LiveData<DineTimelinePageModel> {
        return availabilityResultZero
    }

    override fun loadPage(startCount: Int, requestType: RequestType) {
        // Runs only when the launched block fails. Error reporting starts in a fresh coroutine on
        // this scope, and NORMAL retries repeat the same startCount and request type.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            ZCrashLogger.logException(e)
            launch {
                when (requestType) {
                    RequestType.NORMAL -> {
                        repo.handleActionError(
                            ErrorState.RetryState(retryClickHandler = {
                                loadPage(startCount, requestType)
                            })
                        )
                    }
                    RequestType.LOAD_MORE -> {
                        repo.handleActionError(ErrorState.ResetState)
                    }
                    else -> {}
                }
            }
        }
        launch(exceptionHandler) {
            repo.handleActionRequest(RequestState.RequestTypeState(startCount, requestType))
            val availabilityResponseModel = fetchTimelinePage(startCount)
            // Stored only after a successful fetch, so refresh pages from the last page that
            // actually loaded.
            addBookingResult = availabilityResponseModel
            repo.handleActionResult(TimelineState.LoadedState(availabilityResponseModel, requestType))
        }
    }
}
