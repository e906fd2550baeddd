/*
 * Bridges the cart's payment flow to the screen: each callback from the base payment helper
 * becomes a post to a LiveData or single-shot event, which observers read through the matching
 * getter. Order placement merges the caller's params with those stored by setParams and sends them
 * through the remote source. Status polling suspends until a lifecycle-aware poller, finished
 * through a callback that holds the continuation, ends, then posts the elapsed time, retry count
 * and status name. The coroutine scope is whatever fetchStatus last stored, so getCoroutineScope
 * returns null before that call.
 */
package com.application.zomato.lorneVioV2.cartPage.domain.payment

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics5.SingleLiveEvent
import app.cart.coroutines.CartRemoteSource
import app.cart.payment.PaymentPollCallback
import app.cart.payment.PaymentStatusSource
import app.common.ui.PaymentFailureInfo
import app.common.ui.PaymentStatusData

import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

import payments.zomato.commons.paymentkitutils.PaymentInstrument

class LorneVioV2CartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: CartRemoteSource
) : BasePaymentHelperImpl(contextRef), PaymentStatusSource {

    override fun getPaymentInstrument(): PaymentInstrument? {
        return selectedInstrument
    }

    override fun getSessionId(): String = "acme_pay_cart"

    override fun getPaymentSource(): String = "CASHLESS"

    override fun onPersonalDetailsUpdated() {

    }

    private val buttonLiveData = MutableLiveData<GenericCartButton.CartButtonData2?>()

    private val closeEvent = SingleLiveEvent<Void>()

    private val intentLaunchEvent = SingleLiveEvent<Pair<Intent, Int>>()

    private val failureEvent = SingleLiveEvent<PaymentFailureData>()

    private val statusEvent = SingleLiveEvent<PaymentStatusData>()

    private val timingEvent = SingleLiveEvent<Triple<Long, Int, String?>>()

    private val refreshEvent = SingleLiveEvent<Void>()

    private val completionEvent = SingleLiveEvent<Void>()

    private val messageEvent = SingleLiveEvent<String>()

    override fun getCoroutineScope(): CoroutineScope? = scope

    /**
     * Cancellation reaches observers through this getter, because onPaymentCancelled2 posts to
     * refreshEvent.
     */
    override fun dismissEvent(): SingleLiveEvent<Void> = refreshEvent

    /**
     * onPaymentMethodSelected posts to completionEvent, so observers of this getter hear of a
     * selected method.
     */
    override fun retryEvent(): SingleLiveEvent<Void> = completionEvent

    private var extraParams: HashMap<String, String>? = null
    override fun setParams(paymentParams: java.util.HashMap<String, String>?) {
        extraParams = paymentParams
    }

    override fun onPaymentCancelled2() {
        refreshEvent.postValue(null)
    }

    override fun showFailureDialog(failureData: PaymentFailureData) {
        failureEvent.postValue(failureData)
    }

    override fun onPaymentMethodSelected() {
        completionEvent.postValue(null)
    }

    override fun onPaymentError(message: String?) {
        messageEvent.postValue(message)
    }

    override fun handlePaymentResponse(statusData: PaymentStatusData?) {
        statusEvent.postValue(statusData)
    }

    /**
     * The stored extraParams are copied last, so on a shared key their value replaces the
     * caller's; with nothing stored, only the caller's map is sent.
     */
    override suspend fun fetchPaymentStatus(params: HashMap<String, String>): PaymentFailureInfo {
        val newParams = HashMap<String, String>().apply {
            putAll(params)
            extraParams?.let { putAll(it) }
        }
        return fetcher.placeOrder(newParams)
    }

    override fun onPaymentStateChanged() {
        closeEvent.postValue(null)
    }

    override fun getButtonData(): LiveData<GenericCartButton.CartButtonData2?> = buttonLiveData

    private var scope: CoroutineScope? = null
    /**
     * Only stores the scope for getCoroutineScope and starts no work itself.
     */
    override fun fetchStatus(scope: CoroutineScope) {
        this.scope = scope
    }

    override suspend fun pollOrderStatus(orderId: String?): Resource<PaymentStatusData> {
        val startTime = System.currentTimeMillis()
        // Polls the payment status while it is pending and retries remain
        val result = suspendCancellableCoroutine<Pair<Resource<PaymentStatusData>, Int?>> {
            val pollParams = HashMap<String, String>().apply {
                this["service_type"] = "CASHLESS"
                this["order_id"] = orderId.toString()
            }
            // Shared by the poller and the callback: each status check records the latest retry
            // count here, and later requests send it as retry_count.
            val retryCount = Ref.ObjectRef<Int?>()
            val statusPoller = object : LifecycleAwarePoller<Any>() {
                override fun shouldContinuePolling(t: Any?): Boolean {
                    val d = t as PaymentStatusData?
                    retryCount.element = d?.retryCount
                    // Example: pending with retryCount 2 keeps polling, while pending with
                    // retryCount 0 or null, or any other status, stops.
                    return d?.status == "pending" && (d?.retryCount ?: 0) > 0
                }

                override fun nextIntervalDelayInMillis(p0: Any?): Long {
                    // A delay of 3 waits 3000 ms before the next poll; missing data or a missing
                    // delay gives 0.
                    return TimeUnit.SECONDS.toMillis((p0 as PaymentStatusData?)?.delay?.toLong() ?: 0L)
                }

                override suspend fun doWork(): Any? {
                    val p = HashMap<String, String>().apply {
                        putAll(pollParams)
                        // Until a status check has recorded a count, the request goes out without
                        // retry_count.
                        retryCount.element?.let {
                            this["retry_count"] = it.toString()
                        }
                    }
                    return fetcher.requestPaymentStatus(p).response
                }
            }
            // The callback gets the continuation and the shared retry count, and cancelling the
            // caller stops the poller so it issues no more requests.
            statusPoller.explicitStart(callback = PaymentPollCallback(it, retryCount))
            it.invokeOnCancellation {
                statusPoller.explicitStop()
            }
        }
        val endTime = System.currentTimeMillis()
        // Wall-clock time across every request and delay in the poll.
        val time = endTime - startTime
        // A poll that got no retry count reports 0 retries.
        timingEvent.postValue(Triple(time, result.second ?: 0, result.first.status.name))
        return result.first
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The intent is posted rather than launched here, and the observer of activityResultEvent
        // receives it with its request code.
        intentLaunchEvent.postValue(Pair(intent, requestCode))
    }

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData2) {
        buttonLiveData.postValue(buttonData)
    }

    override fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>> = intentLaunchEvent

    override fun getCompletion(): SingleLiveEvent<Void> = closeEvent

    override fun statusEvent(): SingleLiveEvent<PaymentStatusData> = statusEvent

    override fun failureEvent(): SingleLiveEvent<PaymentFailureData> = failureEvent

    /**
     * Carries the elapsed milliseconds, retry count and status name that pollOrderStatus posts.
     */
    override fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>> = timingEvent

    override fun messageEvent(): SingleLiveEvent<String> = messageEvent
}
