/*
 * Wraps the gold purchase API for the cart screen: placing an order, calculating the cart and
 * polling payment status, each publishing loading, success or error Resource values into LiveData
 * that callers observe. The repository registers itself on the owner's lifecycle when built, so
 * the poll timer is torn down on ON_DESTROY. Polling is a loop: schedulePoll hands a
 * PaymentStatusPollTask, given this repository, to a shared Timer, and a pending answer in
 * handlePaymentStatus calls schedulePoll again with the server's retry count and interval.
 * pollTimer, pollTask and pollCount are the state of that loop.
 */
package com.application.zomato.gold.newgold.cart.repositories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.gold.cart.network.PaymentStatusPollTask
import app.gold.cart.view.PlaceOrderResponse
import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.models.CyraTixDataContainer
import app.gold.cart.network.CyraTixCallback
import app.payments.common.PaymentConfig
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import gold.purchase.api.GoldPurchaseApi
import java.util.Timer
import java.util.TimerTask

class CyraTixRepository(owner: LifecycleOwner) : LifecycleObserver {

    val api = RetrofitHelper.getService(GoldPurchaseApi::class.java) as GoldPurchaseApi

    /**
     * Holds the outcome of placing the order; startPayment returns this same instance, so every
     * caller observes one stream.
     */
    val cartLiveData = MutableLiveData<Resource<PlaceOrderResponse>>()
    /**
     * Receives every payment status outcome, including the plain error published when retries run
     * out.
     */
    val paymentStatusLiveData = MutableLiveData<Resource<GoldPaymentStatusResponse>>()

    var cartSource: Call<PlaceOrderResponse>? = null
    var pollTimer: Timer? = null
    var pollTask: TimerTask? = null
    /**
     * Incremented once per status answer handled, whatever its status, and not reset in this
     * class.
     */
    var pollCount = 0

    companion object {
        /**
         * Retry floor: a retry count at or below it ends polling.
         */
        const val defaultValue = 0
    }

    init {
        // Registering here lets clearTimer run on ON_DESTROY without the caller doing anything.
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearTimer() {
        pollTimer?.cancel()
        pollTimer?.purge()
        pollTimer = null
        pollTask = null
    }

    /** Places the gold order with [payload]; the answer arrives in the returned [cartLiveData]. */
    fun startPayment(payload: Map<String, String>): MutableLiveData<Resource<PlaceOrderResponse>> {
        // LiveData.setValue must run on the main thread, so this method is to be called from it.
        cartLiveData.value = Resource.loading()
        api.initPurchase(payload).enqueue(object : BaseApiCallback<PlaceOrderResponse>() {
            override fun onFailureImpl(call: Call<PlaceOrderResponse>, t: Throwable) {
                cartLiveData.value = Resource.error(t.message)
            }

            override fun onResponseImpl(call: Call<PlaceOrderResponse>, response: Response<PlaceOrderResponse>) {
                val body = response.body()
                // Retrofit's body() is null for non-2xx answers as well, so those also end as an
                // error without message.
                cartLiveData.value = if (body != null) Resource.success(body) else Resource.error()
            }
        })
        return cartLiveData
    }

    /** The cart calculated for the page's plan, promo and payment method (the answers of [getPlaceOrder]). */
    val calculatedCartLiveData = MutableLiveData<Resource<CyraTixDataContainer>>()

    /** Calculates the cart for [payload]; the answer arrives in the returned [calculatedCartLiveData]. */
    fun getPlaceOrder(payload: Map<String, String>): MutableLiveData<Resource<CyraTixDataContainer>> {
        calculatedCartLiveData.value = Resource.loading()
        // The app type from PaymentConfig goes as its own argument; CyraTixCallback writes the
        // result into the same LiveData returned below.
        api.calculateCart(PaymentConfig.getInstance().appType, payload).enqueue(CyraTixCallback(calculatedCartLiveData))
        return calculatedCartLiveData
    }

    fun schedulePoll(orderId: String, paymentExecutionId: String, paymentMethodId: String, retry: Int, interval: Int) {
        // A retry count of 0 or less stops polling, for example when the server sends retryCount
        // 0.
        if (retry <= defaultValue) {
            clearTimer()
            paymentStatusLiveData.value = Resource.error()
        }
        else {
            // Each call replaces pollTask; the retry value is passed into the task.
            pollTask = PaymentStatusPollTask(this, orderId, paymentExecutionId, paymentMethodId, interval, retry)
            if (pollTimer == null)
                pollTimer = Timer()
            // interval is in seconds: an interval of 3 delays the next poll by 3000 ms.
            pollTimer?.schedule(pollTask, (interval * 1000).toLong())
        }
    }

    fun handlePaymentStatus(orderId: String, paymentExecutionId: String, paymentMethodId: String, response: GoldPaymentStatusResponse) {
        // Statuses are compared as exact strings; a missing response or an unknown status falls to
        // the else branch.
        when(response.response?.status) {
            "success" -> {
                paymentStatusLiveData.value = Resource.success(response)
            }
            "pending" -> {
                // Pending is published as success so observers see progress; a missing retryCount
                // becomes Int.MAX_VALUE and a missing interval 3 seconds.
                paymentStatusLiveData.value = Resource.success(response)

                // Polls again until the status is final or the retries run out; with none left,
                // the failure published there is the last state.
                schedulePoll(
                    orderId,
                    paymentExecutionId,
                    paymentMethodId,
                    response.response?.retryCount ?: Int.MAX_VALUE,
                    response.response?.pollInterval ?: 3
                )
            }
            "failed" -> {
                // The server message, or an empty string, travels with the whole response so
                // observers can read its details.
                paymentStatusLiveData.value = Resource.error(
                    response.response?.message ?: "",
                    response
                )
            }
            else -> {
                paymentStatusLiveData.value = Resource.error()
            }
        }

        pollCount++
    }


}
