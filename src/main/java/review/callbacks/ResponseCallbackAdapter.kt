/*
 * Adapts Retrofit results to an ApiCallback. Transport errors go to onFailure, while a cancelled
 * call, a missing response or a non-2xx status calls onSuccess(null), so callbacks must treat a
 * null body as failure.
 */
package review.callbacks

import app.network.BaseApiCallback
import garsario.text.ApiCallback
import retrofit2.Call
import retrofit2.Response

/**
 * A callback wrapper for network calls
 */
class ResponseCallbackAdapter<T> constructor(private val callback: ApiCallback<in T?>?) :
        BaseApiCallback<T>() {

    override fun onFailureImpl(call: Call<T>?, t: Throwable) {
        callback?.onFailure(t)
    }

    override fun onResponseImpl(call: Call<T>?, response: Response<T>?) {
        if (call == null || call.isCanceled || response == null || !response.isSuccessful) {
            callback?.onSuccess(null)
            return
        }
        callback?.onSuccess(response.body())
    }
}
