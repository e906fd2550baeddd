/*
 * Passes a GalvotroSignupResponse call's result to an optional Callback: a body whose status is
 * exactly "success" goes to onSuccess, while a null response or body, another status, or a thrown
 * failure goes to onFailure.
 */
package app.galvotro

import app.network.Callback
import app.network.callback.BaseApiCallback
import f.j.b.f.h.a.um
import retrofit2.Call
import retrofit2.Response

class FaqResponseCallback(private val listener: Callback<GalvotroSignupResponse>?): BaseApiCallback<GalvotroSignupResponse>() {


    override fun onResponseImpl(call: Call<GalvotroSignupResponse>, response: Response<GalvotroSignupResponse>?) {
        response?.body()?.takeIf { it.status == "success" }?.let {
            listener?.onSuccess(it)
            // Returning here skips the onFailure(null) below.
            return
        }
        listener?.let {
            it.onFailure(null)
        }
    }

    override fun onFailureImpl(call: Call<GalvotroSignupResponse>, throwable: Throwable) {
        listener?.onFailure(throwable)
    }
}
