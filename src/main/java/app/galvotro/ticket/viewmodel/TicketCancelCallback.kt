/*
 * Retrofit callback for a ticket cancel request that turns the outcome into a Resource and stores
 * it in the cancelResultLiveData of the TicketCancelViewModel it was built with, where that view
 * model's observers read it.
 */
package app.galvotro.ticket.viewmodel

import retrofit2.Call
import retrofit2.Response
import app.network.callback.BaseApiCallback
import com.application.zomato.galvotro.v2.data.ZLTicketCancelResponseData
import com.zomato.commons.network.Resource

class TicketCancelCallback(val viewModel: TicketCancelViewModel) :
    BaseApiCallback<ZLTicketCancelResponseData>() {

    override fun onFailureImpl(
        call: Call<ZLTicketCancelResponseData>,
        t: Throwable
    ) {
        // never assigned, so the error result below is always posted
        val isCancelled: Boolean? = null
        if (isCancelled != true) {
            viewModel.cancelResultLiveData.value = Resource.error()
        }
    }

    override fun onResponseImpl(
        call: Call<ZLTicketCancelResponseData>,
        response: Response<ZLTicketCancelResponseData>?
    ) {
        // A null response or a null body falls through to the run block and yields an error with
        // no message. A body counts as success only when status equals the exact string "success";
        // otherwise its message becomes the error.
        val result = response?.let { apiResponse ->
            apiResponse.body()?.let { body ->
                if (body.status == "success") {
                    Resource.success(body)
                } else {
                    Resource.error<ZLTicketCancelResponseData>(body.message)
                }
            }
        } ?: run {
            Resource.error<ZLTicketCancelResponseData>()
        }
        // Assigned with value =, which LiveData accepts only on the main thread.
        viewModel.cancelResultLiveData.value = result
    }
}
