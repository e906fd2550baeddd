/*
 * Turns the guest-login HTTP reply into a token or an error for a LoginTokenCallback.
 */
package app.login

import app.login.model.ResponseEnvelope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginDetailsCallback(
        private val callback: LoginRepository.LoginTokenCallback?
) : Callback<ResponseEnvelope> {

    override fun onFailure(call: Call<ResponseEnvelope>, error: Throwable?) {
        // A transport failure passes the throwable's message as errorCode, with no status message.
        callback?.onError(null, error?.message)
    }

    override fun onResponse(call: Call<ResponseEnvelope>, response: Response<ResponseEnvelope>?) {
        // Success needs a 2xx reply with a body, a response status of exactly "success" and a
        // non-empty uuid, which becomes the token.
        if (response?.isSuccessful == true && response.body() != null) {
            val envelope = response.body()
            // equals on a null status returns false, so a missing response object lands in the
            // error branch.
            if (envelope != null && envelope.response?.status.equals("success")) {
                if (envelope.response?.uuid?.isNotEmpty() == true) {
                    callback?.onSuccess(envelope.response?.uuid!!)
                } else {
                    callback?.onError(null, null)
                }
            } else {
                callback?.onError(null, null)
            }
        } else {
            // A non-2xx reply passes its HTTP code as errorCode, for example "404"; a null
            // response gives "null".
            callback?.onError(null, "${response?.code()}")
        }
    }

}
