/*
 * Turns the answer to a cart request into the cart resource of the view model.
 */
package galvotro.cart.viewmodel

import app.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response
import f.c.a.a.a.a.models.GalvotroCartResponse

class CartFetchCallback(val viewModel: GalvotroPaymentViewModel) :
    BaseApiCallback<GalvotroCartResponse>() {

    override fun onFailureImpl(call: Call<GalvotroCartResponse>?, t: Throwable?) {
        viewModel.cartLiveData.value = Resource.error()
    }

    override fun onResponseImpl(
        call: Call<GalvotroCartResponse>?,
        response: Response<GalvotroCartResponse>?
    ) {
        val cartData = response?.body()
        // Only a body whose status is exactly "success" counts. A missing body, any other status
        // or a failure gives an error with no message.
        if (cartData != null && cartData.status == "success") {
            viewModel.cartLiveData.value = Resource.success(cartData)
        } else {
            viewModel.cartLiveData.value = Resource.error()
        }
    }
}
