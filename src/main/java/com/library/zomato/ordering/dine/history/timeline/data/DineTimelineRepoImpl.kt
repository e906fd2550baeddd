/*
 * Turns page events for the dine history timeline into new page models and publishes them to
 * observers through LiveData. Each handler builds a copy of currentPageModel inside
 * updatePageModel, which makes that copy the current model and posts it. Because of this, the next
 * handler always starts from the last model. The update flags set on each copy tell observers
 * which parts changed. A normal request marks the overlay, items and header, while other request
 * types mark only the request type and the load-more status. The curator supplies the list items
 * and the title.
 */
package com.library.zomato.ordering.dine.history.timeline.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dine.history.timeline.state.ErrorState
import app.dine.history.timeline.state.RequestState
import app.dine.history.timeline.state.TimelineContentSource
import app.dine.history.timeline.state.TimelineState
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.home.RequestType
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

/**
 * initModel supplies the deeplink query map. currentPageModel defaults to a model with the loading
 * overlay, so the page starts out loading before any event arrives.
 */
class DineTimelineRepoImpl(
    private val initModel: DineTimelineInitModel,
    private val curator: TimelineContentSource,
    private var currentPageModel: DineTimelinePageModel = DineTimelinePageModel(nitroOverlayData = DineUtils.getLoadingOverlayData())
) {

    private val mutablePageHeaderData = MutableLiveData<TextData?>()
    /**
     * Every model from updatePageModel is posted here. postValue allows posts from background
     * threads, and if posts come quickly, observers may receive only the latest one.
     */
    private val mutablePageModel = MutableLiveData<DineTimelinePageModel>()

    fun getDeeplinkQueryMap(): Map<String, String> {
        return initModel.queryMap
    }

    fun getPageHeaderData(): LiveData<TextData?> {
        return mutablePageHeaderData
    }

    fun getPageModel(): LiveData<DineTimelinePageModel> {
        return mutablePageModel
    }

    suspend fun handleActionRequest(request: RequestState) {
        updatePageModel {
            when (request) {
                is RequestState.RequestTypeState -> {
                    // A normal request refreshes the page, any other one only updates the load-more state
                    val isNormalRequest = request.requestType == RequestType.NORMAL
                    // The copy keeps the earlier items and hasMoreData and sets the load-more
                    // state to STARTED. The flags below decide which of these fields observers
                    // treat as changed.
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.getLoadingOverlayData(),
                        hasMoreData = currentPageModel.hasMoreData,
                        loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.STARTED
                    ).apply {
                        updateNitroOverlayData = isNormalRequest
                        updateRequestType = !isNormalRequest
                        updateRvItems = isNormalRequest
                        updateLoadMoreRequestStatus = !isNormalRequest
                    }
                }
            }
        }
    }

    suspend fun handleActionResult(result: TimelineState) {

        updatePageModel {
            when (result) {
                is TimelineState.LoadedState -> {
                    val isNormalRequest = result.ongoingRequestType == RequestType.NORMAL

                    // The curator turns the page data into list items. An empty result shows the
                    // no-dining-order overlay instead of the blank one.
                    val resultItems = curator.buildItems(data = result.pageData)

                    var overlayData = DineUtils.getBlankOverlayData()
                    if (resultItems.isEmpty()) {
                        overlayData = DineUtils.getNitroOverlayData(isNoDiningOrder = true)
                    }

                    currentPageModel.copy(
                        nitroOverlayData = overlayData,
                        headerData = curator.fetchTitle(data = result.pageData),
                        rvItems = resultItems,
                        hasMoreData = result.pageData.hasMore,
                        requestType = RequestType.LOAD_MORE,
                        loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
                    ).apply {
                        // rvItems is replaced in the model for both request types. Only a normal
                        // result flags the items, overlay and header for redraw.
                        updateNitroOverlayData = isNormalRequest
                        updatePageHeader = isNormalRequest
                        updateRequestType = !isNormalRequest
                        updateRvItems = isNormalRequest
                        updateLoadMoreRequestStatus = !isNormalRequest
                    }
                }
            }
        }

    }

    suspend fun handleActionError(errorAction: ErrorState) {
        updatePageModel {
            when (errorAction) {

                is ErrorState.RetryState -> {
                    val errorOverlayData = DineUtils.getRetryOverlayData(errorAction.retryClickHandler)
                    // Retry clears the items and shows a retry overlay that carries the click
                    // handler. Both are flagged, so the list empties on screen.
                    currentPageModel.copy(nitroOverlayData = errorOverlayData, rvItems = emptyList()).apply {
                        updateNitroOverlayData = true
                        updateRvItems = true
                    }
                }

                is ErrorState.ResetState -> {
                    // Reset keeps the current items and sets the load-more state to ERROR. Only
                    // the request type and the load-more status are flagged.
                    currentPageModel.copy(
                        hasMoreData = currentPageModel.hasMoreData,
                        requestType = RequestType.LOAD_MORE,
                        loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.ERROR
                    ).apply {
                        updateRequestType = true
                        updateLoadMoreRequestStatus = true
                    }
                }
            }
        }

    }

    fun hasMoreData(): Boolean {
        // Only the value 1 counts as more pages. Any other value, including 0, means no further
        // page.
        return currentPageModel.hasMoreData == 1
    }

    // Stores the updated model and publishes it to observers
    suspend fun updatePageModel(executeUpdation: suspend () -> DineTimelinePageModel) {
        // executeUpdation reads currentPageModel, so it runs before the assignment. The assignment
        // comes before posting, so hasMoreData() and the next handler see the new model even
        // before observers receive it.
        currentPageModel = executeUpdation.invoke()
        mutablePageModel.postValue(currentPageModel)
    }
}
