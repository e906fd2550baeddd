/*
 * Discards the outcome of a ResponseData API call. Both handlers are empty, so nothing reacts to
 * success or failure.
 */
package app.menucart.listeners

import app.network.callbacks.BaseApiCallback
import app.network.models.ResponseData
import retrofit2.Call
import retrofit2.Response

class ResponseCallback() : BaseApiCallback<ResponseData>() {
    override fun onResponseImpl(
        call: Call<ResponseData>,
        response: Response<ResponseData>
    ) {
        // The result is not used.
    }

    override fun onFailureImpl(call: Call<ResponseData>, t: Throwable) {
    }
}
