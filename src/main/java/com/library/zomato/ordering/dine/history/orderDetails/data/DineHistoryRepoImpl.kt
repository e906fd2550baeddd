/*
 * Keeps the page model for a dine order history screen and rebuilds it from the actions, requests
 * and results it receives as a HistoryView. Each handler passes a builder lambda to
 * updatePageModel, which queues it and drains the queue on whichever caller holds an atomic flag.
 * Builders run one at a time in queue order, and each reads currentPageModel as the previous one
 * left it. A non-null model replaces currentPageModel and is posted to pageModel; a null one is
 * dropped.
 */
package com.library.zomato.ordering.dine.history.orderDetails.data

import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.lib.data.text.ZTextData

import app.dine.history.actions.DineSectionCurator
import app.dine.history.actions.HistoryAction
import app.dine.history.actions.HistoryPageBuilder
import app.dine.history.actions.HistoryRequest
import app.dine.history.actions.HistoryResult
import app.dine.history.actions.HistoryView

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * currentPageModel defaults to a model showing the loading overlay until the first builder
 * replaces it.
 */
class DineHistoryRepoImpl(
    private val initModel: DineHistoryInitModel,
    private val curator: DineSectionCurator,
    private val payloadCurator: HistoryPageBuilder,
    private var currentPageModel: DineHistoryPageModel = DineHistoryPageModel(
        nitroOverlayData = DineUtils.getLoadingOverlayData()
    )
) : HistoryView {

    /**
     * Written only with postValue, so observers receive it on the main thread, and several quick
     * posts may reach them as just the latest one.
     */
    override val pageModel = MutableLiveData<DineHistoryPageModel>()

    val pageHeaderData = MutableLiveData<ZTextData>()

    /**
     * Builders wait here in arrival order until the draining caller runs them.
     */
    private val blockingActionQueue = LinkedBlockingQueue<() -> DineHistoryPageModel?>()
    private val blockingQueueExecuting = AtomicBoolean(false)

    private fun updatePageModel(getUpdatedPageModel: () -> DineHistoryPageModel?) {
        // adding in the queue
        blockingActionQueue.add(getUpdatedPageModel)

        // concurrency cases are blocked
        if (blockingQueueExecuting.getAndSet(true)) {
            // The builder stays queued, and the caller already holding the flag runs it, so this
            // call can return before its update is applied.
            return
        }

        do {
        while (blockingActionQueue.isNotEmpty()) {
            val firstItem = blockingActionQueue.poll()
            if (firstItem != null) {
                // The builder may run on another caller's thread, so it must not rely on the
                // thread that queued it.
                val newPageModel = firstItem.invoke()
                if (newPageModel != null) {
                    // update global model
                    currentPageModel = newPageModel

                    // update ui
                    pageModel.postValue(currentPageModel) // use postValue to dispatch it on UI
                }
            }
        }
        // Clears the flag only after the queue is seen empty. An action added between the last
        // isEmpty check and this reset is drained by taking the flag back and looping again.
        blockingQueueExecuting.set(false)
        } while (blockingActionQueue.isNotEmpty() && !blockingQueueExecuting.getAndSet(true))
    }

    override fun getDeeplinkQueryMap(): Map<String, String> {
        return initModel.queryMap
    }

    override fun handleActionError(error: HistoryAction) {

        updatePageModel {

            when (error) {

                is HistoryAction.RetryAction -> {

                    // Empties the list and shows a retry overlay whose click calls the failed
                    // action's own retry handler.
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.getRetryOverlayData {
                            error.retryClickHandler.invoke()
                        },
                        rvItems = emptyList()
                    ).apply {
                        updateNitroOverlay = true
                        updateRvItems = true
                    }
                }
            }
        }
    }

    override fun handleActionRequest(request: HistoryRequest) {
        updatePageModel {
            when (request) {

                is HistoryRequest.DefaultRequest -> {
                    // Starts from a new model instead of copying the current one, so all earlier
                    // list and header state is dropped and only the loading overlay shows.
                    DineHistoryPageModel(
                        DineUtils.getLoadingOverlayData()
                    ).apply {
                        updateNitroOverlay = true
                        updateRvItems = true
                    }
                }

                is HistoryRequest.SubOrderToggleRequest -> {

                    // The payload builder reads the current model, so the toggle applies to the
                    // list as the previous builder left it.
                    val pageItems = payloadCurator.buildPageItems(request,currentPageModel)

                    currentPageModel.updateRvPayloads(
                        pageItems
                    )
                }
            }
        }
    }

    override fun handleActionResult(result: HistoryResult) {

        updatePageModel {
            when (result) {

                is HistoryResult.PageLoadedResult -> {
                    // Swaps the overlay for a blank one and fills the header with the navigation
                    // title and its right buttons, using an empty list when there is no navigation
                    // header.
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.getBlankOverlayData(),
                        pageHeaderData = Pair(
                            ZTextData.create(26, result.pageData.navigationHeader?.pageTitle),
                            result.pageData.navigationHeader?.rightButtonList ?: emptyList()
                        ),
                        rvItems = curator.curatePageItems(result.pageData)
                    ).apply {
                        updatePageHeader = true
                        updateNitroOverlay = true
                        updateRvItems = true
                    }
                }
            }
        }
    }
}
