/*
 * Fetches the cart for one city and ticket and publishes the outcome through LiveData. placeOrder
 * sets orderResult to loading, enqueues the cart request, and replaces that state with success or
 * error when the callback fires. Nothing here writes checkoutResult; PlaceOrderCallback holds a
 * reference to this object and writes it.
 */
package f.c.a.a.a.a.viewmodel

import retrofit2.Call
import retrofit2.Response
import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import f.c.a.a.a.a.models.GalvotroCartResponse
import f.c.a.a.a.a.models.GalvotroPlaceOrderResponse
import androidx.lifecycle.MutableLiveData
import galvotro.schedule.network.GalvotroApiService

class GalvotroPlaceOrderViewModel(val cityId: Int, private val ticketId: String) {
    val service: GalvotroApiService =
        RetrofitHelper.createService(GalvotroApiService::class.java)
    val orderResult: MutableLiveData<Resource<GalvotroCartResponse>> =
        MutableLiveData<Resource<GalvotroCartResponse>>()
    val checkoutResult: MutableLiveData<Resource<GalvotroPlaceOrderResponse>> =
        MutableLiveData<Resource<GalvotroPlaceOrderResponse>>()

    fun placeOrder() {
        // The value is set directly rather than posted, so placeOrder must be called on the main
        // thread.
        orderResult.value = Resource.loading()
        service.getCart(cityId, ticketId).enqueue(object : BaseApiCallback<GalvotroCartResponse>() {
            override fun onResponseImpl(call: Call<GalvotroCartResponse>, response: Response<GalvotroCartResponse>?) {
                val body = response?.body()
                // Success needs both a body and a status of exactly "success", compared
                // case-sensitively; a null response, a null body or any other status all become an
                // error with no data.
                if (body != null && body.status == "success") {
                    orderResult.value = Resource.success(body)
                } else {
                    orderResult.value = Resource.error()
                }
            }

            override fun onFailureImpl(call: Call<GalvotroCartResponse>, t: Throwable) {
                orderResult.value = Resource.error()
            }
        })
    }
}
