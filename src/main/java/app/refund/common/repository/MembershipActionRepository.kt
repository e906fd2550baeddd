package app.refund.common.repository

import app.api.response.RedApiService
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the cancellation feedback that the user picks on the refund success page. Nothing waits
 * for the answer: the page closes once it is sent.
 */
class MembershipActionRepository {

    private val service: RedApiService = RetrofitHelper.createService(RedApiService::class.java)

    fun submitReason(id: String, reason: String?) {
        service.submitCancellationFeedback(id, reason.orEmpty()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.close()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }
}
