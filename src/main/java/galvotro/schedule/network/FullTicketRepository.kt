/*
 * Loads one full ticket through GalvotroApi.updateTicket and publishes loading, success or error
 * as Resource values on ticketLiveData. Each fetchFullTicket call cancels the call still held in
 * pendingCall before it enqueues a new one. postValue is used throughout, so the values can be set
 * from Retrofit's callback thread.
 */
package galvotro.schedule.network

import androidx.lifecycle.MutableLiveData
import com.application.zomato.galvotro.v2.data.ZLFullTicketData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.galvotro.GalvotroApi

class FullTicketRepository (
    private val ticketId: String ,
    private val ticketSubId: String?
) {
    private var pendingCall: Call<ZLFullTicketData?>? = null

    var ticketLiveData = MutableLiveData<Resource<ZLFullTicketData>>()

    private val api = RetrofitHelper.createService(GalvotroApi::class.java)

    fun fetchFullTicket() {
        ticketLiveData.postValue(Resource.loading())

        // A cancelled earlier call reports through onFailure, where the isCanceled check drops it,
        // so it posts no error over the new request.
        pendingCall?.cancel()

        pendingCall = api.updateTicket(ticketId, ticketSubId)

        pendingCall?.enqueue(object : Callback<ZLFullTicketData?> {
            override fun onFailure(
                call: Call<ZLFullTicketData?>,
                t: Throwable,
            ) {
                if (call.isCanceled) return
                ticketLiveData.postValue(Resource.error())
            }

            override fun onResponse(
                call: Call<ZLFullTicketData?>,
                response: Response<ZLFullTicketData?>,
            ) {
                if (response.isSuccessful) {
                    val body = response.body()
                   // Success needs a non-null body with at least one section item and code 200; an
                   // HTTP 200 whose body has code 500 or an empty sectionItems list is posted as
                   // an error.
                   if(body != null && body.sectionItems?.isNotEmpty() == true && body.code == 200) {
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
