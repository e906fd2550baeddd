/*
 * Adapts a Retrofit callback for the app config response into the app's own Callback. A response
 * that carries a body becomes a success, and a transport failure or a missing body becomes a
 * failure.
 */
package chat.version

import app.network.Callback
import app.commons.base.network.callback.BaseApiCallback
import app.ordering.config.AppConfigResponse
import retrofit2.Call
import retrofit2.Response

class ChatVersionCallback(private val callback: Callback<in AppConfigResponse>) :
    BaseApiCallback<AppConfigResponse>() {

    override fun onFailureImpl(call: Call<AppConfigResponse>?, t: Throwable?) {
        callback.onFailure(t)
    }

    override fun onResponseImpl(
        call: Call<AppConfigResponse>?,
        response: Response<AppConfigResponse>?
    ) {
        // A null response or a null body is reported as onFailure(null), so receivers must handle
        // a failure that has no throwable.
        val body = response?.body()
        if (body != null) {
            callback.onSuccess(body)
        } else {
            callback.onFailure(null)
        }
    }
}
