/*
 * Acts as the payment view model for a payment flow. Payment callbacks are turned into one-shot
 * events that the UI observes through matching getters. `startPayment` stores extra parameters,
 * and `fetchPaymentStatus` later merges them into each submission, so it must run first for them
 * to be sent. `pollOrderStatus` suspends while a lifecycle-aware poller asks the repository for
 * status. The poller and a `PaymentStatusPollListener` share a retry counter, and the listener
 * resumes the suspended call. The coroutine scope is held only between `setCoroutineScope` and
 * `getCoroutineScope`.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import android.content.Context
import android.content.Intent
import app.analytics5.SingleLiveEvent
import app.common.ui.PaymentFailureInfo
import app.common.ui.PaymentStatusData
import app.valdelix.ui.PaymentStatusPollListener
import app.valdelix.ui.ValdeLixRepository
import app.valdelix.ui.ValdeLixViewModel
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ValdeLixHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: ValdeLixRepository
) : BasePaymentHelperImpl(contextRef), ValdeLixViewModel {

    /**
     * Holds the parameters from `startPayment`; while it is null, submissions carry only the
     * caller's parameters.
     */
    private var extraParams: HashMap<String, String>? = null
    private var scope: CoroutineScope? = null
    /**
     * Each getter below hands out the same event instance, so observers and posters share it.
     */
    private val resultEvent = SingleLiveEvent<Pair<Intent, Int>>()
    private val failureEvent = SingleLiveEvent<PaymentFailureData>()
    private val statusEvent = SingleLiveEvent<PaymentStatusData>()
    private val infoEvent = SingleLiveEvent<Triple<Long, Int, String?>>()
    private val dismissEvent = SingleLiveEvent<Void>()
    private val retryEvent = SingleLiveEvent<Void>()
    private val messageEvent = SingleLiveEvent<String>()

    override fun getSessionId(): String = ""

    override fun getPaymentSource(): String = "DELIVERY_BP"

    override fun onPersonalDetailsUpdated() {
        // no-op
    }

    override fun onPaymentStateChanged() {
        // no-op
    }

    override fun onPaymentMethodSelected() {
        retryEvent.postValue(null)
    }

    override fun onPaymentCancelled2() {
        dismissEvent.postValue(null)
    }

    override fun handlePaymentResponse(status: PaymentStatusData?) {
        statusEvent.postValue(status)
    }

    override fun onPaymentError(message: String?) {
        messageEvent.postValue(message)
    }

    override fun showFailureDialog(failure: PaymentFailureData) {
        failureEvent.postValue(failure)
    }

    override fun updateCartButton() {
        // no-op
    }

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData2) {
        // no-op
    }

    override fun getCoroutineScope(): CoroutineScope? = scope

    override suspend fun fetchPaymentStatus(params: HashMap<String, String>): PaymentFailureInfo {
        val result = HashMap<String, String>()
        result.putAll(params)
        // Extra parameters are added last and win on key clashes, e.g. caller `a=1` with extra
        // `a=2` submits `a=2`.
        extraParams?.let { result.putAll(it) }
        return fetcher.submitPayment(result)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun pollOrderStatus(orderId: String?): Resource<PaymentStatusData> {
        val baseParams = HashMap<String, String>()
        baseParams["service_type"] = "DELIVERY_BP"
        // A null `orderId` is sent as the text "null", because `toString` on a nullable value does
        // that.
        baseParams["order_id"] = orderId.toString()

        // The continuation resumes with a pair, and only its first element is returned to the
        // caller; the listener resumes it with this helper's status response, a PaymentStatusData.
        return suspendCancellableCoroutine<Pair<Resource<*>, Int?>> { continuation ->
            val attemptCountRef = AtomicReference<Int?>(null)
            // Keeps polling while the status is pending and retries remain
            val poller = object : LifecycleAwarePoller<ValdeLixStatusResponse>() {
                override suspend fun doWork(): ValdeLixStatusResponse? {
                    val params = HashMap<String, String>()
                    params.putAll(baseParams)
                    // Each request sends the retry count from the previous response, e.g. a
                    // previous `retryCount` of 2 sends `retry_count=2`.
                    attemptCountRef.get()?.let { params["retry_count"] = it.toString() }
                    return fetcher.fetchPaymentStatus(params).response
                }

                override fun nextIntervalDelayInMillis(data: ValdeLixStatusResponse?): Long {
                    // The response delay is in seconds; 3 becomes 3000 ms, and a missing delay or
                    // response gives 0 ms.
                    return TimeUnit.SECONDS.toMillis(data?.delay?.toLong() ?: 0L)
                }

                override fun shouldContinuePolling(data: ValdeLixStatusResponse?): Boolean {
                    // The count is stored before the check so the next `doWork` and the listener
                    // see the latest value.
                    attemptCountRef.set(data?.retryCount)
                    // Polling stops when the status is not "pending", or the response is null, or
                    // `retryCount` is null, zero or negative.
                    return data?.status == "pending" && (attemptCountRef.get() ?: 0) > 0
                }
            }
            // Polling starts with no initial delay, and the listener is given the continuation and
            // the shared counter.
            poller.explicitStart(null, PaymentStatusPollListener(continuation, attemptCountRef), 0L)
            // Cancelling the caller stops the poller, so no further status requests are made.
            continuation.invokeOnCancellation { poller.explicitStop() }
        }.first as Resource<PaymentStatusData>
    }

    override fun setCoroutineScope(scope: CoroutineScope?) {
        this.scope = scope
    }

    override fun startPayment(params: HashMap<String, String>) {
        this.extraParams = params
    }

    override suspend fun awaitPaymentResult() {
        // Waiting for the result only delegates to the inherited `requestDefaultPaymentMethod`.
        requestDefaultPaymentMethod()
    }

    override fun isProcessing(): Boolean {
        // Reports the inherited `showCancelOption` flag as the processing state.
        return super.showCancelOption
    }

    override fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>> = resultEvent

    override fun statusEvent(): SingleLiveEvent<PaymentStatusData> = statusEvent

    override fun failureEvent(): SingleLiveEvent<PaymentFailureData> = failureEvent

    override fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>> = infoEvent

    override fun messageEvent(): SingleLiveEvent<String> = messageEvent

    override fun dismissEvent(): SingleLiveEvent<Void> = dismissEvent

    override fun retryEvent(): SingleLiveEvent<Void> = retryEvent

    override fun startActivityForResult(intent: Intent, request: Int) {
        // The intent and request code are posted together so an observer can launch the activity.
        resultEvent.postValue(Pair<Intent, Int>(intent, request))
    }
}
