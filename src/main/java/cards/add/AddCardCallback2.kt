/*
 * Turns a card call's outcome into exactly one call on the StringCallback. BaseApiCallback
 * delivers a reply to onResponseImpl and a transport error to onFailureImpl. The client passed to
 * the constructor is not stored.
 */
package cards.add

import app.cards.view.StringCallback
import app.net.livedata.BaseApiCallback
import com.library.zomato.zcardkit.network.responses.GenericResponseContainer
import retrofit2.Call
import retrofit2.Response

/**
 * Hands a card call's reply (edit, add) to [callback]: onSuccess with the server's message when
 * its status is "success", else onFailure with the message.
 */
class AddCardCallback2(client: CardApiClient, private val callback: StringCallback) :
        BaseApiCallback<GenericResponseContainer>() {

    override fun onResponseImpl(call: Call<GenericResponseContainer>?, response: Response<GenericResponseContainer>?) {
        val container = response?.body()?.responseContainer
        if (response == null || !response.isSuccessful || container == null) {
            // A missing reply, or a successful one with no body or container, gives the generic
            // ERROR text. An HTTP error gives its status code instead, for example "Network Error
            // Code 500".
            callback.onFailure(if (response == null || response.isSuccessful) ERROR else "Network Error Code " + response.code())
        } else if ("success".equals(container.status, true)) {
            // A success without a message still reports success, with an empty string.
            callback.onSuccess(container.message ?: "")
        } else {
            callback.onFailure(container.message ?: ERROR)
        }
    }

    override fun onFailureImpl(call: Call<GenericResponseContainer>?, t: Throwable?) {
        // The request never got an HTTP reply, so there is no code or message to show.
        callback.onFailure("Network Error")
    }

    companion object {
        private const val ERROR = "Something went wrong. Try again"
    }
}
