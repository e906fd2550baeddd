/*
 * Writes the outcome of the complete-recharge request into the repository's completeResult.
 * completeSuccess in the view model then turns it into screen state and error text.
 */
package x9.a.h.x.repository

import retrofit2.Call
import retrofit2.Response
import app.network.ApiCallback
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject.GsonGenericResponseContainer

class GenericResponseCallback(private val repository: RechargeRepository) :
    ApiCallback<GsonGenericResponseContainer>() {
    override fun onFailure(
        call: Call<GsonGenericResponseContainer>?,
        t: Throwable?
    ) {
        repository.completeResult.value = Resource.error()
    }

    override fun onResponse(
        call: Call<GsonGenericResponseContainer>,
        response: Response<GsonGenericResponseContainer>
    ) {
        val message = response.body()?.responseContainer
        // isSuccessful covers HTTP 200–299 only. A 2xx reply without a body or container is still
        // reported as an error, the same as a transport failure.
        if (response.isSuccessful() && message != null) {
            repository.completeResult.value = Resource.success(message)
        } else {
            repository.completeResult.value = Resource.error()
        }
    }
}
