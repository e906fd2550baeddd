/*
 * Reports the reply of a generic-response request, used here for removing a vpa, on
 * _vpaRemoveData. A success needs both a 2xx status and a body.
 */
package app.payments.methods

import app.payments.kit.api.ApiCallback
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import retrofit2.Call
import retrofit2.Response

class GenericApiCallback(val viewModel: PaymentOptionsViewModel) : ApiCallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {
    override fun onFailure(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>, t: Throwable?) {
        viewModel._vpaRemoveData.value = Resource.error()
    }

    override fun onResponse(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>,
                            apiResponse: Response<GSONGenericResponseObject.GsonGenericResponseContainer?>) {
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            viewModel._vpaRemoveData.value = Resource.success(apiResponse.body()!!)
        } else {
            // A bad reply goes through onFailure with a null cause, so network failures and bad
            // replies set the same bare error.
            onFailure(call, null)
        }
    }
}
