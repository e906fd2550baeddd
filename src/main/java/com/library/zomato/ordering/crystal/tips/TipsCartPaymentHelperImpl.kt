/*
 * Connects the shared payment flow of BasePaymentHelperImpl to a tips cart screen. Callbacks from
 * the base become posts on LiveData and single-shot events that the UI observes, and the cart
 * button is rebuilt from the base's payment state. Order creation and status polling go through
 * the injected TipsCartApi. A coroutine scope has to be passed in through setScope before the base
 * runs its payment steps, because getCoroutineScope returns null until then. Parameters given to
 * submitParams are kept and merged into each later order request.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import app.tips.cart.PaymentStatusPollCallback
import app.tips.cart.TipsCartApi
import app.order.core.common.tips.cart.TipsCartPaymentContract
import app.common.ui.PaymentFailureInfo
import app.common.ui.PaymentStatusData
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Payment contract implementation for tips.
 */
class TipsCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: TipsCartApi,
) : BasePaymentHelperImpl(contextRef), TipsCartPaymentContract {

    /**
     * Null until setScope is called, and each later call replaces it.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Each submitParams call replaces this map rather than merging into it.
     */
    private var extraParams: HashMap<String, String>? = null

    private val buttonDataEvent = MutableLiveData<GenericCartButton.CartButtonData2>()
    override val cartButtonLiveData: LiveData<GenericCartButton.CartButtonData2>
        get() = buttonDataEvent

    /**
     * The Void events carry no payload and are posted with null, so observers react only to the
     * signal. postValue lets the base raise any of these events from any thread.
     */
    override val completionEvent = SingleLiveEvent<Void>()
    override val activityResultEvent = SingleLiveEvent<Pair<Intent, Int>>()
    override val failureEvent = SingleLiveEvent<PaymentFailureData>()
    override val statusEvent = SingleLiveEvent<PaymentStatusData>()
    override val tipEvent = SingleLiveEvent<Triple<Long, Int, String>>()
    override val messageEvent = SingleLiveEvent<String>()
    override val dismissEvent = SingleLiveEvent<Void>()
    override val retryEvent = SingleLiveEvent<Void>()

    override fun getSessionId(): String = "zomato_pay_cart"

    override fun getPaymentSource(): String = "ZTIP"

    override val paymentInstrument: PaymentInstrument?
        get() = selectedInstrument

    override fun onPaymentStateChangedNoop() {}
    override fun onPaymentMethodSelected() {}

    override fun getScope(): CoroutineScope? = coroutineScope

    override fun setScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /** The payment steps run in the scope handed over through setScope. */
    override fun getCoroutineScope(): CoroutineScope? = getScope()

    /**
     * The tips cart asks for no phone verification; onPaymentStateChanged, which the base calls
     * right after this, already has the cart fetched again.
     */
    override fun onPersonalDetailsUpdated() {}

    override fun onCancel() {
        // Cancelling does not end the flow. It starts the payment again through the base.
        startPayment()
    }

    /** The status poll, as the base's pay bill flow reads it. */
    override suspend fun pollOrderStatus(orderId: String?): Resource<PaymentStatusData> {
        // Each status is rewrapped with the same message and data, and nothing else is converted.
        val result = requestPaymentStatus(orderId)
        return when (result.status) {
            Resource.Status.SUCCESS -> Resource.success(result.data)
            Resource.Status.ERROR -> Resource.error(result.message, result.data)
            Resource.Status.LOADING -> Resource.loading(result.data)
        }
    }

    override fun onPaymentStateChanged() {
        completionEvent.postValue(null)
    }

    override fun onPaymentCancelled2() {
        dismissEvent.postValue(null)
    }

    override fun showFailureDialog(failureData: PaymentFailureData) {
        failureEvent.postValue(failureData)
    }

    override fun onPaymentError(message: String?) {
        messageEvent.postValue(message)
    }

    override fun handlePaymentResponse(data: PaymentStatusData?) {
        statusEvent.postValue(data)
    }

    override fun submitParams(map: HashMap<String, String>) {
        extraParams = map
    }

    override suspend fun fetchPaymentStatus(params: HashMap<String, String>): PaymentFailureInfo {
        val req = HashMap<String, String>()
        req.putAll(params)
        // These are added after the call's own params, so the submitted value wins on a shared
        // key. For example, params {a=1} with extraParams {a=2} sends a=2.
        extraParams?.let { req.putAll(it) }
        return fetcher.makeOrder(req)
    }

    override suspend fun requestPaymentStatus(orderId: String?): Resource<TipsPaymentStatusResponse> {
        // The coroutine suspends until PaymentStatusPollCallback resumes the continuation, and the
        // first element of the resulting pair is the returned Resource.
        return suspendCancellableCoroutine<Pair<Resource<TipsPaymentStatusResponse>, *>> { continuation ->
            val pollParams = HashMap<String, String>().apply {
                put("service_type", "ZTIP")
                put("order_id", orderId.toString())
            }

            // Shared with the poll callback; holds the retry count of the last response
            val retryCount = Ref.ObjectRef<Int?>()
            // Starting at null makes the first request go out without a retry_count. Later
            // requests send the count from the last response.
            retryCount.element = null

            val poller = object :
                LifecycleAwarePoller<TipsPaymentStatusResponse>() {

                override suspend fun doWork(): TipsPaymentStatusResponse? {
                    val req = HashMap<String, String>()
                    req.putAll(pollParams)
                    // The count is read on every poll, so each request carries the value set by
                    // the shouldContinuePolling check of the response before it.
                    retryCount.element?.let { req["retry_count"] = it.toString() }
                    return fetcher.fetchPaymentStatus(req).response
                }

                override fun nextIntervalDelayInMillis(response: TipsPaymentStatusResponse?): Long {
                    // The delay is read as seconds. A delay of 3 gives 3000 ms, and a missing
                    // delay or response gives 0 ms.
                    return TimeUnit.SECONDS.toMillis(response?.delay?.toLong() ?: 0)
                }

                // Keep polling while the payment is pending and retries remain
                override fun shouldContinuePolling(response: TipsPaymentStatusResponse?): Boolean {
                    retryCount.element = response?.retryCount
                    // For example, status "pending" with retryCount 2 continues. A retryCount of 0
                    // or null, any other status, or a null response stops polling.
                    return response?.status == "pending" && (response?.retryCount ?: 0) > 0
                }
            }

            poller.explicitStart(callback = PaymentStatusPollCallback(continuation, retryCount))
            // Cancelling the waiting coroutine stops the poller, so no further status requests are
            // made for it.
            continuation.invokeOnCancellation {
                poller.explicitStop()
            }
        }.first
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activityResultEvent.postValue(Pair(intent, requestCode))
    }

    override fun updateCartButton() {
        // The first matching branch wins, so the order sets priority. An unloaded or cancelled
        // cart shows the default button even with no instrument, and an instrument whose status is
        // "0" shows the change-payment button even while payment is processing.
        val buttonData = when {
            !isLoaded -> buildDefaultButton()
            isCancelled -> buildDefaultButton()
            selectedInstrument == null -> buildAddPaymentButton()
            selectedInstrument?.status == "0" -> buildChangePaymentButton()
            isPaymentProcessing -> buildPendingButton()
            isRetryState -> buildSimpleCartButton()
            else -> buildPlaceOrderButton()
        }
        cartButtonData = buttonData
        renderCartButton(buttonData)
    }

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData2) {
        // postValue hands the value to the main thread. If several buttons are posted before it
        // runs, observers see only the last one.
        buttonDataEvent.postValue(buttonData)
    }
}
