/*
 * Holds the network work of the cart sheet for one event and publishes each result as a Resource
 * through three LiveData values: the cart, the placed order and the payment status. Each request
 * first sets its LiveData to loading. A Retrofit callback or the status poller then replaces that
 * with a success or an error, which the sheet observers render.
 */
package galvotro.cart.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.application.zomato.galvotro.cartpaymentsdk.helpers.GalvotroPaymentStatusPoller
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import galvotro.cart.network.CartApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import f.c.a.a.a.a.models.GalvotroCartResponse
import f.c.a.a.a.a.models.GalvotroPaymentPlaceOrderResponse
import f.c.a.a.a.a.models.GalvotroPaymentStatusResponse

class GalvotroPaymentViewModel(
    val owner: LifecycleOwner,
    val eventId: Int,
    val source: String?
) {

    var statusPoller: GalvotroPaymentStatusPoller? = null
    /**
     * Created once per view model through RetrofitHelper, and used by fetchCart and
     * purchaseTickets.
     */
    val cartApi: CartApi = RetrofitHelper.createService(CartApi::class.java)

    val cartLiveData = MutableLiveData<Resource<GalvotroCartResponse>>()
    val purchaseLiveData = MutableLiveData<Resource<GalvotroPaymentPlaceOrderResponse>>()
    val paymentStatusLiveData = MutableLiveData<Resource<GalvotroPaymentStatusResponse>>()

    /**
     * Loading is published before the poller starts, so observers reset their loading state first.
     */
    fun startPolling(orderID: String, status: String, s: String?) {
        paymentStatusLiveData.value = Resource.loading()
        // Each call makes a new poller and keeps only that one in statusPoller.
        statusPoller = GalvotroPaymentStatusPoller(orderID, status, s)
        statusPoller?.let {
            it.explicitStart(
                owner,
                object : LifecycleAwarePoller.PollingCallback {
                    override fun onPollResponse(result: Any?) {
                        // Polling stops after the first answer. A status other than "success", or
                        // no response, ends in an error with the response message or an empty
                        // string, while "success" publishes the response.
                        val response = result as GalvotroPaymentStatusResponse?
                        if (response?.response?.status != "success") {
                            paymentStatusLiveData.setValue(
                                Resource.error(
                                    response?.response?.message ?: ""
                                )
                            )
                            statusPoller?.explicitStop()
                        } else {
                            paymentStatusLiveData.setValue(Resource.success(response))
                            statusPoller?.explicitStop()
                        }
                    }

                    // A failed poll stops polling with an error that has no message.
                    override fun onPollFailure(error: Exception?) {
                        paymentStatusLiveData.setValue(Resource.error())
                        statusPoller?.explicitStop()
                    }
                }
            )
        }
    }

    /**
     * Loads the cart of the event for the chosen payment method; the postback params of the last
     * cart answer are sent back with it.
     */
    fun fetchCart(paymentMethodId: String?, paymentMethodType: String?) {
        // Read before the loading value replaces the cart, so the postback params sent are those
        // of the previous answer.
        val postbackParams = cartLiveData.value?.data?.paymentParams
        cartLiveData.value = Resource.loading()
        cartApi.fetchCart(eventId, postbackParams, paymentMethodId, paymentMethodType)
            .enqueue(resourceCallback(cartLiveData))
    }

    /** Places the ticket order with the given form fields. */
    fun purchaseTickets(params: HashMap<String, String>) {
        purchaseLiveData.value = Resource.loading()
        cartApi.postPaymentPlaceOrder(params).enqueue(resourceCallback(purchaseLiveData))
    }

    /**
     * A 2xx answer with a body becomes a success, and any other status code or an empty body gives
     * an error with no message. A transport failure gives an error with the exception message.
     * Retrofit on Android calls back on the main thread, where LiveData allows value to be set.
     */
    private fun <T> resourceCallback(target: MutableLiveData<Resource<T>>) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            target.value = if (response.isSuccessful && body != null) Resource.success(body) else Resource.error()
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            target.value = Resource.error(t.message)
        }
    }
}
