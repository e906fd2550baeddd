package app.menucart.listeners

import app.network.callbacks.BaseApiCallback
import app.network.models.ResponseData
import retrofit2.Call as d
import retrofit2.Response as y

/**
 * Fire-and-forget callback: both success and failure end here with no effect.
 */
class ResponseCallback() : BaseApiCallback<ResponseData>() {
    override fun onResponseImpl(
        call: d<ResponseData>,
        response: y<ResponseData>
    ) {
        // The result is not used.
    }

    override fun onFailureImpl(call: d<ResponseData>, t: Throwable) {
        // Failures are ignored.
    }
}
