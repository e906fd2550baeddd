/*
 * Turns the credit-line reply into a Resource on the repository's creditLineResult LiveData. Only
 * a successful HTTP response whose wrapped CreditLineData has status "success" is posted as
 * success, and every other outcome ends in onFailure and an error.
 */
package app.creditline.repository

import app.callback.ApiCallback
import app.creditline.data.CreditLineData
import app.network.wrapper.ResponseWrapper
import retrofit2.Call
import retrofit2.Response
import payments.zomato.network.Resource

class CreditLineCallback(private val repository: CreditLineRepository) : ApiCallback<ResponseWrapper<CreditLineData>>() {

    override fun onFailure(call: Call<ResponseWrapper<CreditLineData>?>, throwable: Throwable?) {
        repository.creditLineResult.value = Resource.error()
    }

    override fun onResponse(call: Call<ResponseWrapper<CreditLineData>?>, response: Response<ResponseWrapper<CreditLineData>?>) {

        val wrapper: ResponseWrapper<CreditLineData>? = response.body()
        if (response.isSuccessful && wrapper != null) {
            val creditLineData: CreditLineData? = wrapper.response
            if (creditLineData?.status == "success") {
                // The !! holds because the status check above already fails when the wrapped
                // response is null.
                repository.creditLineResult.value = Resource.success(wrapper.response!!)
                return
            }
        }

        onFailure(call, null)
    }
}
