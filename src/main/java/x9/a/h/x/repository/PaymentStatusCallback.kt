/*
 * Writes the outcome of the initiate-recharge request into the repository's rechargeResult.
 * rechargeSuccess in the view model reads it to get the order id or an error message.
 */
package x9.a.h.x.repository

import retrofit2.Call
import retrofit2.Response
import app.network.ApiCallback
import x9.a.h.x.model.RechargeStatusResponse
import app.network.wrapper.ResponseWrapper
import payments.zomato.network.Resource

class PaymentStatusCallback(private val repository: RechargeRepository) :
    ApiCallback<ResponseWrapper<RechargeStatusResponse>>() {
    override fun onFailure(
        call: Call<ResponseWrapper<RechargeStatusResponse>>,
        t: Throwable?
    ) {
        repository.rechargeResult.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ResponseWrapper<RechargeStatusResponse>>,
        response: Response<ResponseWrapper<RechargeStatusResponse>>
    ) {
        val message = response.body()?.response
        if (response.isSuccessful() && message != null) {
            repository.rechargeResult.value = Resource.success(message)
        } else {
            // Reuses onFailure with a null throwable, so non-2xx codes, empty bodies and network
            // failures all post the same error Resource.
            onFailure(call, null)
        }
    }
}
