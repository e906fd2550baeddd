/*
 * Holds the dine payment status page state and turns requests, results and errors into new page
 * models published through LiveData. Each handler wraps a copy of currentModel in a lambda and
 * passes it to updatePageModel, which queues the lambdas and runs them in order, so each lambda
 * reads the model left by the one before it. A non-null result replaces currentModel and is posted
 * to pageModel, and the update flags set on each copy mark which page sections it changed.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusTopContainerData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZColorData
import dine.paymentstatus.model.PaymentStatusMapper as DinePaymentStatusCurator
import dine.paymentstatus.model.PaymentStatusState as DinePaymentStatusError
import dine.paymentstatus.model.PaymentStatusContract as DinePaymentStatusRepo
import dine.paymentstatus.model.PaymentStatusAction as DinePaymentStatusRequest
import dine.paymentstatus.model.PaymentStatusResult as DinePaymentStatusResult
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * currentModel is the last model produced by a queued action and is reassigned only inside the
 * drain loop; it starts as a default page model unless one is passed in.
 */
class DinePaymentStatusRepoImpl(
    val initModel: DinePaymentStatusInitModel?,
    val curator: DinePaymentStatusCurator,
    private var currentModel: DinePaymentStatusPageModel = DinePaymentStatusPageModel(),
) : DinePaymentStatusRepo {

    /**
     * Observers read this through getPageModel; values arrive via postValue, so several updates
     * posted before the main thread runs may reach observers as only the latest one.
     */
    val pageModel = MutableLiveData<DinePaymentStatusPageModel>()

    override fun getPageModel(): LiveData<DinePaymentStatusPageModel> = pageModel
    private val blockingActionQueue: LinkedBlockingQueue<() -> DinePaymentStatusPageModel?> =
        LinkedBlockingQueue()
    /**
     * True while some caller is draining the queue; other callers only enqueue and return.
     */
    private val blockingQueueExecuting = AtomicBoolean(false)

    // Queued actions run one after another; only the caller that starts draining processes the queue.
    private fun updatePageModel(action: () -> DinePaymentStatusPageModel?) {
        blockingActionQueue.add(action)
        // getAndSet returns the previous value, so if another caller already holds the drain, that
        // caller's loop runs this action on its own thread.
        if (blockingQueueExecuting.getAndSet(true)) {
            return
        }
        do {
        while (!blockingActionQueue.isEmpty()) {
            // The lambda is invoked here rather than when it is queued, so it sees currentModel as
            // updated by earlier actions; a null result leaves the model unchanged and posts
            // nothing.
            blockingActionQueue.poll()?.invoke()?.let { updatedPageModel ->
                currentModel = updatedPageModel
                pageModel.postValue(currentModel)
            }
        }
        // An action queued after the emptiness check but before this reset is drained by
        // claiming the drain again below.
        blockingQueueExecuting.set(false)
        } while (!blockingActionQueue.isEmpty() && !blockingQueueExecuting.getAndSet(true))
    }

    override fun getInitModelQueryMap(): Map<String, String> {
        // A null initModel or a null queryMap both give an empty map.
        return initModel?.queryMap.orEmpty()
    }

    override fun handleActionError(error: DinePaymentStatusError) {
        // Only RetryState is handled: the page is cleared and covered by a retry overlay wired to
        // the error's click handler.
        updatePageModel {
            when (error) {
                is DinePaymentStatusError.RetryState -> {
                    // show error overlay
                    currentModel.copy(
                        nitroOverlayData = DineUtils.getRetryOverlayData(error.retryClickHandler),
                        showRefreshLoader = false,
                        pageBgColor = ZColorData.create(null, colorResId = R.color.sushi_white),
                        pageHeaderData = null,
                        topContainerData = null,
                        rvItems = emptyList(),
                        bottomButtonData = null
                    ).apply {
                        // All six flags are set because every section was replaced.
                        updateOverlay = true
                        updatePageColor = true
                        updatePageHeader = true
                        updateTopContainerData = true
                        updateRvItems = true
                        updateBottomButton = true
                    }
                }
            }
        }
    }

    override fun handleActionRequest(request: DinePaymentStatusRequest) {
        updatePageModel {
            when (request) {
                // Shows a shimmer overlay over an emptied white page, the loading state before
                // data arrives.
                DinePaymentStatusRequest.NoOpAction -> {
                    currentModel.copy(
                        nitroOverlayData = DineUtils.getShimmerOverlayData(R.layout.shimmer_dine_payment_status),
                        showRefreshLoader = false,
                        pageBgColor = ZColorData.create(null, colorResId = R.color.sushi_white),
                        pageHeaderData = null,
                        topContainerData = null,
                        rvItems = emptyList(),
                        bottomButtonData = null
                    ).apply {
                        updateOverlay = true
                        updatePageColor = true
                        updatePageHeader = true
                        updateTopContainerData = true
                        updateRvItems = true
                        updateBottomButton = true
                    }
                }
                is DinePaymentStatusRequest.ResultAction ->
                    currentModel.copy(
                        showRefreshLoader = true,
                        pageHeaderData = curator.buildHeader(request.pageData, request.payload)
                    ).apply {
                        updatePageHeader = true
                    }
            }
        }
    }

    override fun handleActionResult(result: DinePaymentStatusResult) {
        updatePageModel {
            when (result) {
                is DinePaymentStatusResult.SuccessResult -> currentModel.copy(
                    nitroOverlayData = DineUtils.getBlankOverlayData(),
                    showRefreshLoader = false,
                    pageBgColor = ZColorData.create(result.pageData.pageBgColor, colorResId = R.color.sushi_white),
                    pageHeaderData = curator.buildHeader(result.pageData, result.payload),
                    topContainerData = ZDinePaymentStatusTopContainerData.createFromReservationData(result.pageData.dinePaymentHeader),
                    rvItems = curator.buildRvItems(result.pageData, currentModel),
                    bottomButtonData = result.pageData.dineActionButton?.apply {
                        bgColor = bgColor ?: ColorData("white", "500")
                    }
                ).apply {
                    updateOverlay = true
                    updatePageColor = true
                    updatePageHeader = true
                    updateTopContainerData = true
                    updateRvItems = true
                    updateBottomButton = true
                }
            }
        }
    }
}
