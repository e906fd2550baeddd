/*
 * Maps the outcome of a place-order request onto placeOrderLiveData as a Resource. Only a body
 * whose status equals "success" is posted as success. A network failure posts a bare error, and
 * any other response posts an error carrying the body's message or else the HTTP message.
 */
package app.edition.paybill.ui

import app.network.callback.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse

class PayBillPlaceOrderCallback(val viewModel: PayBillViewModel) :
    BaseApiCallback<EditionPayBillPlaceOrderResponse>() {
    override fun onFailureImpl(call: retrofit2.Call<EditionPayBillPlaceOrderResponse>, e: Throwable?) {
        viewModel.placeOrderLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: retrofit2.Call<EditionPayBillPlaceOrderResponse>?,
        response: retrofit2.Response<EditionPayBillPlaceOrderResponse>,
    ) {
        response.body()?.takeIf { it.status == "success" }?.let {
            viewModel.placeOrderLiveData.postValue(Resource.success(it))
            // Returning here keeps the error post below from also running.
            return
        }

        viewModel.placeOrderLiveData.postValue(Resource.error(response.body()?.message ?: response.message()))
    }
}
