package app.tour.data

import app.network.callback.BaseApiCallback
import retrofit2.Call as d
import retrofit2.Response as y
import java.io.Serializable

/**
 * Both handlers are empty, so the hide-tour result and its failures are ignored.
 */
class TourHideCallback : BaseApiCallback<Serializable>() {
    override fun onFailureImpl(call: d<Serializable>?, throwable: Throwable?) {

    }

    override fun onResponseImpl(call: d<Serializable>?, response: y<Serializable>?) {

    }
}
