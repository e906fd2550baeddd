/*
 * Loads ticket data from GalvotroApi and publishes loading, success or error as Resource values on
 * ticketLiveData. fetchTicket picks between fetchTickets and updateOrder from the two ids, cancels
 * the call held in pendingCall, then enqueues the new one. The result is sent with postValue, so
 * it can be set from Retrofit's callback thread.
 */
package galvotro.schedule.network

import androidx.lifecycle.MutableLiveData
import com.application.zomato.galvotro.v2.data.GalvotroTicketData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.galvotro.GalvotroApi

class GalvotroTicketRepository (
    private val ticketId: String? ,
    private val secondaryId: String?
) {
    private var pendingCall: Call<GalvotroTicketData?>? = null

    var ticketLiveData = MutableLiveData<Resource<GalvotroTicketData>>()

    private val api = RetrofitHelper.createService(GalvotroApi::class.java)

    fun fetchTicket() {
        ticketLiveData.postValue(Resource.loading())

        // Cancelling the previous call makes its onFailure return early through the isCanceled
        // check, so only the newer request posts a result.
        pendingCall?.cancel()
        // With both ids empty all tickets are fetched instead of a single order
        pendingCall =
            if (ticketId == "" && secondaryId == "")  {
                api.fetchTickets()
            }
            else {
                // Null ids are not equal to "", so a repository built with both ids null takes
                // this branch too, as does one with a single empty id.
                api.updateOrder(ticketId, secondaryId)
            }

        pendingCall?.enqueue(object : Callback<GalvotroTicketData?> {
            override fun onFailure(
                call: Call<GalvotroTicketData?>,
                t: Throwable,
            ) {
                if (call.isCanceled) return
                ticketLiveData.postValue(Resource.error())
            }

            override fun onResponse(
                call: Call<GalvotroTicketData?>,
                response: Response<GalvotroTicketData?>,
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                   // A 2xx response still counts as an error unless the body exists, its
                   // ticketTimelineData has at least one entry and its code field is 200.
                   if(body != null && body.ticketTimelineData?.isNotEmpty() == true && body.code == 200) {
                       ticketLiveData.postValue(Resource.success(body))
                   } else {
                     ticketLiveData.postValue(Resource.error())
                   }
                } else {
                    ticketLiveData.postValue(Resource.error())
                }
            }

        })
    }
}
