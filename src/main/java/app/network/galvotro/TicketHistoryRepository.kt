/*
 * Requests ticket history with caller-supplied query parameters and reports it through a Callback.
 * Each call builds a GalvotroApi service and enqueues the GET asynchronously. The nested callback
 * passes a result on only when the HTTP status succeeds and the body's isSuccess() holds.
 * Everything else reaches onFailure with an "Invalid API response" throwable.
 */
package app.network.galvotro

import android.content.Context
import retrofit2.Call
import retrofit2.Response
import app.network.Callback
import com.application.zomato.galvotro.data.tickets.TicketHistoryResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class TicketHistoryRepository(context: Context) : TicketHistoryService {

    override fun fetchTicketHistory(
        queryMap: MutableMap<String, String>,
        responseCallback: Callback<in TicketHistoryResponse?>
    ) {
        // The queryMap goes out as given, with no version map added.
        RetrofitHelper.createService(GalvotroApi::class.java).fetchTicketHistory(queryMap)
            .enqueue(TicketHistoryCallback(responseCallback))
    }

    internal class TicketHistoryCallback(private val responseCallback: Callback<in TicketHistoryResponse?>) :
        retrofit2.Callback<TicketHistoryResponse?> {
        override fun onResponse(call: Call<TicketHistoryResponse?>, response: Response<TicketHistoryResponse?>) {
            if (response.isSuccessful && response.body() != null && response.body()!!.isSuccess()) {
                responseCallback.onSuccess(response.body()!!)
            } else {
                onFailure(call, Throwable("Invalid API response"))
            }
        }

        override fun onFailure(call: Call<TicketHistoryResponse?>, t: Throwable) {
            responseCallback.onFailure(t)
        }
    }
}
