/*
 * Places event orders and cart updates over Retrofit, keeping only the latest request of each
 * kind. makeOrder and addToCart each cancel their stored call, build a GalvotroApi service, store
 * the new call and enqueue it with a callback. That callback forwards successes and drops failures
 * from cancelled calls. The two stored calls are independent, so an order and a cart update can
 * run at once.
 */
package app.network.galvotro

import retrofit2.Call
import retrofit2.Response
import app.checkout.cart.CartUploadData
import app.network.Callback
import app.network.ResponseParser
import com.application.zomato.galvotro.data.cart.CartResponse
import com.application.zomato.galvotro.data.cart.MakeOrderResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class BookingRepository : BookingService {
    /**
     * Latest order request, exposed to Java as a plain field and replaced on every makeOrder.
     */
    @JvmField
    var makeOrderCall: Call<MakeOrderResponse?>? = null
    @JvmField
    var cartCall: Call<CartResponse?>? = null

    override fun makeOrder(
        id: Int,
        requestMap: MutableMap<String, String>,
        formData: MutableMap<String, String>,
        responseCallback: Callback<in MakeOrderResponse>
    ) {
        // A superseded request ends in onFailure with isCanceled true, which MakeOrderCallback
        // ignores, so the caller hears only from the newest request.
        makeOrderCall?.cancel()
        makeOrderCall = RetrofitHelper.createService(GalvotroApi::class.java).bookEvent(id, id, formData, requestMap)
        makeOrderCall?.enqueue(MakeOrderCallback(responseCallback))
    }

    override fun addToCart(
        id: Int,
        requestMap: MutableMap<String, String>,
        cartUploadData: CartUploadData,
        paymentMethodType: String,
        paymentMethodId: Int,
        responseCallback: Callback<in CartResponse>
    ) {
        cartCall?.cancel()
        // The event id fills both the path segment and the event_id query, and the selected ticket
        // items are sent as one JSON string field.
        cartCall = RetrofitHelper.createService(GalvotroApi::class.java)
            .addToCart(
                id,
                id,
                paymentMethodType,
                paymentMethodId,
                ResponseParser.getGson().toJson(cartUploadData.selectedTicketItems),
                requestMap
            )
        cartCall?.enqueue(CartCallback(responseCallback))
    }

    internal class MakeOrderCallback(private val responseCallback: Callback<in MakeOrderResponse>) :
        retrofit2.Callback<MakeOrderResponse?> {
        override fun onResponse(call: Call<MakeOrderResponse?>, response: Response<MakeOrderResponse?>) {
            if (response.isSuccessful && response.body() != null) {
                responseCallback.onSuccess(response.body()!!)
            } else {
                onFailure(call, Throwable("Invalid API response"))
            }
        }

        override fun onFailure(call: Call<MakeOrderResponse?>, t: Throwable) {
            if (!call.isCanceled()) responseCallback.onFailure(t)
        }
    }

    internal class CartCallback(private val responseCallback: Callback<in CartResponse>) :
        retrofit2.Callback<CartResponse?> {
        override fun onResponse(call: Call<CartResponse?>, response: Response<CartResponse?>?) {
            if (response != null && response.isSuccessful && response.body() != null && response.body()!!.isSuccess()) {
                responseCallback.onSuccess(response.body()!!)
            } else {
                onFailure(call, Throwable("Invalid API response"))
            }
        }

        override fun onFailure(call: Call<CartResponse?>, e: Throwable) {
            if (!call.isCanceled()) responseCallback.onFailure(e)
        }
    }
}
