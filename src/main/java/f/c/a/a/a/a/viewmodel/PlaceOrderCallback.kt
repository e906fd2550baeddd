/*
 * Turns the reply to the place-order request into a success or error Resource on the view model's
 * checkoutResult.
 */
package f.c.a.a.a.a.viewmodel

import retrofit2.Call
import retrofit2.Response
import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import f.c.a.a.a.a.models.GalvotroPlaceOrderResponse

internal class PlaceOrderCallback(private val viewModel: GalvotroPlaceOrderViewModel) :
    BaseApiCallback<GalvotroPlaceOrderResponse?>() {
    override fun onResponseImpl(
        call: Call<GalvotroPlaceOrderResponse?>,
        response: Response<GalvotroPlaceOrderResponse?>?
    ) {
        // Any non-null body counts as success, whatever its status field says, so observers must
        // read status themselves. The second body() call returns the same object, so the non-null
        // assertion holds.
        if (response?.body() != null) {
            viewModel.checkoutResult.value = Resource.success<GalvotroPlaceOrderResponse>(
                response.body()!!
            )
        } else {
            viewModel.checkoutResult.value = Resource.error<GalvotroPlaceOrderResponse>()
        }
    }

    override fun onFailureImpl(call: Call<GalvotroPlaceOrderResponse?>, t: Throwable) {
        viewModel.checkoutResult.value = Resource.error<GalvotroPlaceOrderResponse>()
    }
}
