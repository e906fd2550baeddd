/*
 * Loads the shows for an event and type string over Retrofit, adding the version map as query
 * parameters, and hands the result to a Callback. No call is stored, so repeated requests all run
 * and each reports back.
 */
package app.network.galvotro

import retrofit2.Call
import retrofit2.Response
import app.config.token.NetworkUtils
import app.network.Callback
import com.application.zomato.galvotro.data.shows.ShowsResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class ShowsRepository : ShowsService {
    override fun fetchShows(eventId: Int, type: String, responseCallback: Callback<in ShowsResponse?>) {
        RetrofitHelper.createService(GalvotroApi::class.java)
            .fetchShows(eventId, type, NetworkUtils.getVersionMap())
            .enqueue(ShowsCallback(responseCallback))
    }

    internal class ShowsCallback(private val responseCallback: Callback<in ShowsResponse?>) :
        retrofit2.Callback<ShowsResponse?> {
        override fun onResponse(call: Call<ShowsResponse?>, response: Response<ShowsResponse?>) {
            // Any non-null body with an HTTP success code counts, and no status field is checked.
            if (response.isSuccessful && response.body() != null) {
                responseCallback.onSuccess(response.body()!!)
            } else {
                onFailure(call, Throwable("Invalid API response"))
            }
        }

        override fun onFailure(call: Call<ShowsResponse?>, t: Throwable) {
            responseCallback.onFailure(t)
        }
    }
}
