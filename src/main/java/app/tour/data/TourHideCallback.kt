/*
 * Callback for API requests whose success and failure handlers both do nothing, so any response or
 * error is ignored.
 */
package app.tour.data

import app.network.callback.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import java.io.Serializable

class TourHideCallback : BaseApiCallback<Serializable>() {
    override fun onFailureImpl(call: Call<Serializable>?, throwable: Throwable?) {

    }

    override fun onResponseImpl(call: Call<Serializable>?, response: Response<Serializable>?) {

    }
}
