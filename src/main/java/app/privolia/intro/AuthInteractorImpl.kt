/*
 * Sends the authentication POST through AuthApi asynchronously and turns the outcome into calls on
 * the caller's Callback. A transport error passes its throwable on. A parsed body is delivered as
 * success. A response without a body becomes a failure with no throwable.
 */
package app.privolia.intro

import app.network.Callback
import app.network.base.BaseApiCallback
import retrofit2.Call
import retrofit2.Response

class AuthInteractorImpl(private val authContentService: AuthApi) : AuthInteractor {

    override fun requestAuth(mobile: String, name: String, callback: Callback<in AuthResponse>) {
        authContentService.postAuth(mobile, name)
            .enqueue(object : BaseApiCallback<AuthResponse>() {
                override fun onFailureImpl(call: Call<AuthResponse>?, t: Throwable?) {
                    callback.onFailure(t)
                }

                override fun onResponseImpl(
                    call: Call<AuthResponse>?,
                    response: Response<AuthResponse>?
                ) {
                    // Retrofit leaves body() null for unsuccessful HTTP codes, so those responses
                    // end up in the failure branch.
                    val responseBody = response?.body()
                    if (responseBody != null) {
                        callback.onSuccess(responseBody)
                    } else {
                        // Reports a failure without a throwable
                        callback.onFailure(null)
                    }
                }
            })
    }
}
