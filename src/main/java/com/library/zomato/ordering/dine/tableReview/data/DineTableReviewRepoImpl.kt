/*
 * Runs every change to the table review page state through a queue of actions. Each action reads
 * currentModel and returns a new model, or null to leave it as it is. The error, request and
 * result handlers each enqueue exactly one action. A non-null result replaces currentModel and is
 * posted to pageModel, carrying flags for the parts that changed. The page starts as a shimmer
 * overlay with no tabs.
 */
package com.library.zomato.ordering.dine.tableReview.data

import androidx.lifecycle.MutableLiveData
import dine.tablereview.presentation.TableReviewState as TableReviewError
import dine.tablereview.presentation.TableReviewMapper
import dine.tablereview.presentation.TableReviewPageFetcher
import dine.tablereview.presentation.TableReviewUpdate
import dine.tablereview.presentation.TableReviewViewContract
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewActionRequest
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class DineTableReviewRepoImpl(
    val initModel: DineTableReviewInitModel?,
    val fetcher: TableReviewPageFetcher,
    val curator: TableReviewMapper,
    private var currentModel: DineTableReviewPageModel = DineTableReviewPageModel(
        nitroOverlayData = DineUtils.getShimmerOverlayData(
            R.layout.shimmer_dine_table_review
        )
    )
) : TableReviewViewContract {

    /**
     * postValue hands the value to the main thread, and LiveData may drop earlier posted models if
     * several arrive before dispatch. Observers can then miss flags that were set on an
     * intermediate model.
     */
    override val pageModel = MutableLiveData<DineTableReviewPageModel>()
    private val blockingActionQueue = LinkedBlockingQueue<() -> DineTableReviewPageModel?>()
    /**
     * This is true while some caller is running the drain loop.
     */
    private val blockingQueueExecuting = AtomicBoolean(false)

    // Actions are applied in order; only the caller that finds the queue idle drains it.
    private fun updatePageModel(action: () -> DineTableReviewPageModel?) {
        blockingActionQueue.add(action)

        // If another caller is already draining, that caller will also run the action just added.
        if (blockingQueueExecuting.getAndSet(true)) return

        while (true) {
            while (blockingActionQueue.isNotEmpty()) {
                blockingActionQueue.poll()?.invoke()?.let {
                    currentModel = it
                    pageModel.postValue(currentModel)
                }
            }
            // An action added after the loop's last isNotEmpty check but before this reset is
            // drained here unless another caller has already taken over.
            blockingQueueExecuting.set(false)
            // This stops when nothing is left, or when another caller claimed the flag first and
            // will drain the rest.
            if (blockingActionQueue.isEmpty() || blockingQueueExecuting.getAndSet(true)) return
        }
    }

    override fun getDeeplinkQueryMap(): Map<String, String> {
        // The result is an empty map when the page was opened without an init model.
        return initModel?.queryMap ?: emptyMap()
    }

    /**
     * The retry overlay replaces the list with no tabs, and retryLamda is attached to the overlay.
     */
    override fun handleActionError(error: TableReviewError, retryLamda: () -> Unit) = updatePageModel {
        when (error) {
            is TableReviewError.Initial -> currentModel.copy(
                nitroOverlayData = DineUtils.getRetryOverlayData(retryLamda),
                tabDataList = emptyList(),
            ).apply {
                updateNitroOverlay = true
                updateTabDataList = true
            }
        }
    }

    override fun handleActionRequest(request: DineTableReviewActionRequest) = updatePageModel {
        when (request) {
            is DineTableReviewActionRequest.ResetAction -> currentModel.copy(
                nitroOverlayData = DineUtils.getShimmerOverlayData(
                    R.layout.shimmer_dine_table_review
                ),
                tabDataList = emptyList(),
                actionStripData = null,
            ).apply {
                updateNitroOverlay = true
                updateTabDataList = true
                updateActionStrip = true
            }
            is DineTableReviewActionRequest.SubHeaderUpdateAction -> {
                // The curator turns the request and the current model into cart updates for the
                // selected tab.
                val tabPayloads = curator.buildActionItems(request, currentModel)
                currentModel.useTabRvPayloadsAndApply(tabPayloads)
            }
            is DineTableReviewActionRequest.SelectItemAction -> currentModel.copy(
                selectedTabPos = request.index
            )
            is DineTableReviewActionRequest.UpdateFloatingBarData -> {
                var updatedActionStripData = currentModel.actionStripData
                // When there is no action strip, items is null, so the set below is skipped. The
                // strip stays null, yet updateActionStrip is still set.
                val items = updatedActionStripData?.items?.toMutableList()
                // request.index must lie within the strip's items, or set throws
                // IndexOutOfBoundsException.
                items?.set(request.index, ZActionBarStripData.toSnippetData(request.stateData))
                // This mutates the same strip object the previous model holds, so that model
                // changes too.
                updatedActionStripData?.items = items
                currentModel.copy(
                    actionStripData = updatedActionStripData
                ).apply {
                    updateActionStrip = true
                }
            }
        }
    }

    override fun handleActionResult(result: TableReviewUpdate) = updatePageModel {
        when (result) {
            is TableReviewUpdate.TabsUpdate -> currentModel.copy(
                nitroOverlayData = DineUtils.getBlankOverlayData(),
                tabDataList = result.curatedTabList,
                actionStripData = result.actionBarStrip,
            ).apply {
                updateNitroOverlay = true
                updateTabDataList = true
                updateActionStrip = true
            }
        }
    }
}
