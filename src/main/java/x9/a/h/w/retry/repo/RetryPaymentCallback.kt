/*
 * Receives the result of the retry-methods network call and writes it into the repository's shared
 * LiveData as a Resource. A response counts as success only when the HTTP call succeeded and
 * carried a body. Transport failures and every other response become an error with no data.
 */
package x9.a.h.w.retry.repo

import app.network.wrapper.ResponseWrapper
import app.network.ApiCallback
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import retrofit2.Call
import retrofit2.Response

class RetryPaymentCallback(private val repository: RetryPaymentRepository) : ApiCallback<ResponseWrapper<RetryPaymentResponse>>() {

    override fun onFailure(call: Call<ResponseWrapper<RetryPaymentResponse>>?, t: Throwable?) {
        repository.mutableResult.value = Resource.error()
    }

    override fun onResponse(call: Call<ResponseWrapper<RetryPaymentResponse>>, response: Response<ResponseWrapper<RetryPaymentResponse>>) {
        if (response.isSuccessful && response.body() != null) {
            repository.mutableResult.value = Resource.success(response.body()!!)
            return
        }
        repository.mutableResult.value = Resource.error()
    }
}
