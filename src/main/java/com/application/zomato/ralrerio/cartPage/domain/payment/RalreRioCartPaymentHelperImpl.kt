/*
 * Connects a base payment flow to a cart screen by turning each payment callback into a post on a
 * LiveData or a single-shot event that the screen observes. updateCartButton rebuilds the button
 * from state held by the base class (loaded, cancelled, selected instrument, processing, retry)
 * and posts it through renderCartButton. Order requests merge the caller's params with any extra
 * params stored by setRequestParams before the repository places the order. pollOrderStatus
 * suspends while a lifecycle-aware poller asks the repository for the order status, then posts the
 * elapsed time, retry count and final status name as a metrics event.
 */
package com.application.zomato.ralrerio.cartPage.domain.payment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.SingleLiveEvent
import ralrerio.cart.logic.CartApiRepository
import ralrerio.cart.logic.RalreRioCartViewModel
import app.common.ui.PaymentFailureInfo
import app.common.ui.PaymentStatusData
import com.library.zomato.ordering.basePaymentHelper.BasePaymentHelperImpl
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.lib.snippets.GenericCartButton
import f.j.b.f.h.a.um
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.cart.payment.PaymentPollCallback

class RalreRioCartPaymentHelperImpl(
    contextRef: WeakReference<Context>,
    private val fetcher: CartApiRepository
) : BasePaymentHelperImpl(contextRef), RalreRioCartViewModel {

    /**
     * Written with postValue, so the button can be rendered from any thread, and observers see
     * only the latest of several quick posts.
     */
    private val buttonData = MutableLiveData<GenericCartButton.CartButtonData2>()
    override fun getCartButtonData(): LiveData<GenericCartButton.CartButtonData2> = buttonData

    override fun renderCartButton(buttonData: GenericCartButton.CartButtonData2) {
        this.buttonData.postValue(buttonData)
    }

    /**
     * Holds the milliseconds spent polling, the last retry count (0 when there is none) and the
     * final resource status name, posted once for each pollOrderStatus call.
     */
    private val paymentStatusMetrics = SingleLiveEvent<Triple<Long, Int, String?>>()

    override fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>> =
        paymentStatusMetrics

    private val refreshEvent = SingleLiveEvent<Void>()
    /**
     * The posted event goes out through dismissEvent() at the end of the class.
     */
    override fun onPaymentCancelled2() {
        refreshEvent.postValue(null)
    }

    override fun onPaymentStateChanged() {}

    // The cart asks for no phone verification, so updated details change nothing here.
    override fun onPersonalDetailsUpdated() {}

    private val paymentFailureEvent = SingleLiveEvent<PaymentFailureData>()
    override fun showFailureDialog(failureData: PaymentFailureData) {
        paymentFailureEvent.postValue(failureData)
    }

    override fun failureEvent(): SingleLiveEvent<PaymentFailureData> = paymentFailureEvent

    private val actionEvent = SingleLiveEvent<PaymentStatusData>()
    override fun statusEvent(): SingleLiveEvent<PaymentStatusData> = actionEvent

    private val placeOrderEvent = SingleLiveEvent<Void>()
    /**
     * The posted event is exposed as retryEvent(), so picking a method fires the screen's retry
     * observer.
     */
    override fun onPaymentMethodSelected() {
        placeOrderEvent.postValue(null)
    }

    override fun retryEvent(): SingleLiveEvent<Void> = placeOrderEvent

    private val messageEvent = SingleLiveEvent<String>()
    override fun onPaymentError(message: String?) {
        messageEvent.postValue(message)
    }

    override fun messageEvent(): SingleLiveEvent<String> = messageEvent

    override fun handlePaymentResponse(statusData: PaymentStatusData?) {
        actionEvent.postValue(statusData)
    }

    override fun getPaymentInstrument(): PaymentInstrument? = selectedInstrument

    override fun getSessionId(): String = "zomato_pay_cart"

    override fun getPaymentSource(): String = "FEEDING_INDIA"

    /**
     * Null until setRequestParams runs; the map is stored by reference, so later changes the
     * caller makes to it show up in the next fetchPaymentStatus.
     */
    private var extraParams: HashMap<String, String?>? = null
    override fun setRequestParams(map: HashMap<String, String?>) {
        this.extraParams = map
    }

    /**
     * Builds a fresh map so neither input is changed: caller entries go in first, then extra
     * params with null values skipped, so an extra key overrides the same caller key; e.g. caller
     * {a=1} with extras {a=2, b=null} sends {a=2}.
     */
    override suspend fun fetchPaymentStatus(map: HashMap<String, String>): PaymentFailureInfo {
        return map.let { m ->
            HashMap<String, String>().apply {
                putAll(m)
                extraParams?.forEach { (key, value) -> if (value != null) put(key, value) }
            }
        }.let { m -> fetcher.makeOrder(m) }
    }

    private val dismissEvent = SingleLiveEvent<Void?>()
    override fun getVoidEvents(): SingleLiveEvent<Void?> = dismissEvent

    /** The cart is loaded again behind its loader (the void event refreshes it). */
    override fun showLoader() {
        dismissEvent.postValue(null)
    }

    /** The countdown ran out: the order is placed and paid. */
    override fun placeOrder() {
        startPayment()
    }

    /** The payment method part of the button: the payment options. */
    override fun onRetry() {
        openPaymentOptions()
    }

    override fun updateCartButton() {
        val generateCartButton : (() -> GenericCartButton.CartButtonData2) = { buildDefaultButton() }
        // The first matching branch wins; e.g. a processing payment with no selected instrument
        // still gets the add-payment button, and an instrument with status "0" gets the
        // change-payment button even in the retry state.
        val cartButtonData = when {
            !isLoaded -> generateCartButton.invoke()
            isCancelled -> generateCartButton.invoke()
            selectedInstrument == null -> buildAddPaymentButton()
            selectedInstrument?.status == "0" -> buildChangePaymentButton()
            isPaymentProcessing -> buildPendingButton()
            isRetryState -> buildSimpleCartButton()
            else -> buildPlaceOrderButton()
        }
        // Kept in the inherited cartButtonData as well as posted to the screen.
        this.cartButtonData = cartButtonData
        renderCartButton(cartButtonData)
    }

    private var scope: CoroutineScope? = null
    override fun getCoroutineScope(): CoroutineScope? = scope
    override fun setCoroutineScope(scope: CoroutineScope?) {
        this.scope = scope
    }

    /**
     * An instrument with status "0" takes precedence over the next action type; ordinals not
     * listed fall through to um.J2 with the type's name.
     */
    override fun getCartSource(): String? =
        if (selectedInstrument?.status == "0") "payment_error"
        // cases are positions of the next action type in its enum
        else when(nextActionType.ordinal) {
            10 -> "add_payment_method"
            12 -> "change_payment_method"
            17, 18 -> "place_order"
            else -> um.J2(nextActionType.name)
        }

    private val activityResultEvent = SingleLiveEvent<Pair<Intent, Int>>()
    override fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>> = activityResultEvent

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activityResultEvent.postValue(Pair(intent, requestCode))
    }

    override suspend fun pollOrderStatus(orderId: String?): Resource<PaymentStatusData> {
        // The clock starts before the poller, so the metric covers the whole wait, including every
        // poll round.
        val startTime = System.currentTimeMillis()
        val params = HashMap<String, String>()
        params["service_type"] = "FEEDING_INDIA"
        // A null order id is sent as the text "null", because toString is called on the nullable
        // value.
        params["order_id"] = orderId.toString()
        // Shared by doWork, shouldContinuePolling and the callback: it starts null, so the first
        // request carries no retry_count, and each reply's retry count is sent with the next
        // request.
        val retryCount = Ref.ObjectRef<Int?>()
        val pair = suspendCancellableCoroutine<Pair<Resource<PaymentStatusData>, Int?>> {
            val poller = object : LifecycleAwarePoller<Any>() {

                // Copies params each round, so retry_count is never written into the shared base
                // map.
                override suspend fun doWork(): Any? =
                        params.let { m ->
                            HashMap<String, String>().apply {
                                putAll(m)
                                retryCount.element?.let { retryCount -> put("retry_count", retryCount.toString()) }
                            }
                        }.let { m -> fetcher.getOrderStatus(m) }.response
                // poll_interval arrives in seconds; e.g. 3 becomes 3000 ms, while a missing delay
                // or a null response gives 0, so the next poll has no wait.
                override fun nextIntervalDelayInMillis(response: Any?): Long =
                    ((response as RalreRioCartPaymentStatusResponse?)?.delay?.toLong() ?: 0L)
                        .let { TimeUnit.SECONDS.toMillis(it) }

                override fun shouldContinuePolling(response: Any?): Boolean {
                    val pollResponse = response as RalreRioCartPaymentStatusResponse?
                    retryCount.element = pollResponse?.retryCount
                    // Polling continues only while the status is "pending" and the retry count is
                    // above zero; a null reply, any other status, or a count of 0 or null stops
                    // it.
                    return pollResponse?.status == "pending" && (pollResponse?.retryCount ?: 0) > 0
                }

            }
            // The continuation and the retry ref go to the callback; in the code shown, nothing
            // else resumes the coroutine, so the suspension ends only through that callback.
            poller.explicitStart(callback = PaymentPollCallback(it, retryCount))
            // Cancelling the calling coroutine stops the poller, so no poll keeps running for a
            // caller that has gone.
            it.invokeOnCancellation { poller.explicitStop() }
        }

        val endTime = System.currentTimeMillis()

        val status = pair.first
        // E.g. a 4200 ms wait that ends with a null count posts (4200, 0, status name).
        paymentStatusMetrics.postValue(Triple<Long, Int, String?>(endTime - startTime, pair.second ?: 0, status.status.name))

        return status

    }

    override fun dismissEvent(): SingleLiveEvent<Void> = refreshEvent

}
