/*
 * Cancels one payment and reports progress through LiveData. execute marks the result as loading
 * and sends the track id and reason as a form. The callback then posts either success with the
 * wrapper's response object or an error with a message.
 */
package payments.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cancelpayment.CancelPaymentData
import app.network.wrapper.ResponseWrapper
import app.payment.api.PaymentApi
import okhttp3.FormBody
import payments.zomato.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the cancellation that [request] describes to the payments service; [result] is loading
 * while it runs, then success or error.
 */
class OtpUseCase(private val request: OtpRequest, private val service: PaymentApi) {

    private val mutableResult = MutableLiveData<Resource<CancelPaymentData>>()
    val result: LiveData<Resource<CancelPaymentData>> = mutableResult

    fun execute() {
        // This value is set synchronously, so execute has to run on the main thread. The network
        // callbacks use postValue instead.
        mutableResult.value = Resource.loading()
        val body = FormBody.Builder()
            .add("track_id", request.trackId)
            .add("reason", request.reason)
            .build()
        service.cancelPayment(body).enqueue(object : Callback<ResponseWrapper<CancelPaymentData>> {
            override fun onResponse(
                call: Call<ResponseWrapper<CancelPaymentData>>,
                response: Response<ResponseWrapper<CancelPaymentData>>
            ) {
                val data = response.body()?.response
                // An HTTP success whose wrapper has no response object still counts as an error,
                // and it carries the HTTP status message.
                mutableResult.postValue(
                    if (response.isSuccessful && data != null) Resource.success(data)
                    else Resource.error(response.message())
                )
            }

            override fun onFailure(call: Call<ResponseWrapper<CancelPaymentData>>, t: Throwable) {
                mutableResult.postValue(Resource.error(t.message))
            }
        })
    }
}
