/*
 * Turns the answer to an order request into the purchase resource of the view model.
 */
package galvotro.cart.viewmodel

import app.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response
import f.c.a.a.a.a.models.GalvotroPaymentPlaceOrderResponse

class PurchaseCallback(val viewModel: GalvotroPaymentViewModel) :
    BaseApiCallback<GalvotroPaymentPlaceOrderResponse>() {

    override fun onFailureImpl(call: Call<GalvotroPaymentPlaceOrderResponse>?, t: Throwable?) {
        viewModel.purchaseLiveData.value = Resource.error()
    }

    override fun onResponseImpl(
        call: Call<GalvotroPaymentPlaceOrderResponse>?,
        response: Response<GalvotroPaymentPlaceOrderResponse>?
    ) {
        val orderData = response?.body()
        // Any non-null body is a success, even one whose status is "failed", and
        // PaymentStatusObserver checks that status. A missing body or a failure gives an error
        // with no message.
        if (orderData != null) {
            viewModel.purchaseLiveData.value = Resource.success(orderData)
        } else {
            viewModel.purchaseLiveData.value = Resource.error()
        }
    }
}
