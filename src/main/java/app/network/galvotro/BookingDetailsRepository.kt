/*
 * Fetches one booking's order details over Retrofit and reports the outcome through the app's
 * Callback. Each call builds a GalvotroApi service, adds the version map as query parameters and
 * enqueues an asynchronous request. The nested callback routes HTTP errors, empty bodies and
 * non-success statuses into one failure path.
 */
package app.network.galvotro

import retrofit2.Call
import retrofit2.Response
import app.checkout.order.OrderResponse
import app.config.token.NetworkUtils
import app.network.Callback
import com.zomato.commons.network.retrofit.RetrofitHelper

class BookingDetailsRepository : BookingDetailsService {
    override fun fetchBookingDetails(orderId: Int, responseCallback: Callback<in OrderResponse?>) {
        RetrofitHelper.createService(GalvotroApi::class.java)
            .fetchBookingDetails(orderId, NetworkUtils.getVersionMap()).enqueue(
                BookingDetailsCallback(responseCallback)
            )
    }

    internal class BookingDetailsCallback(private val responseCallback: Callback<in OrderResponse?>) :
        retrofit2.Callback<OrderResponse?> {
        override fun onResponse(call: Call<OrderResponse?>, response: Response<OrderResponse?>) {
            // The status must equal "success" exactly, so an HTTP 200 body with status "failed"
            // still goes to onFailure.
            if (response.isSuccessful && response.body() != null && response.body()?.status == "success") {
                responseCallback.onSuccess(response.body()!!)
            } else {
                onFailure(call, Throwable("Invalid API response"))
            }
        }

        override fun onFailure(call: Call<OrderResponse?>, t: Throwable) {
            responseCallback.onFailure(t)
        }
    }
}
