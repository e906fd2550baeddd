/*
 * Implements the repository by enqueuing the Retrofit home call and adapting its outcome to the
 * app callback. A failure passes its throwable to onFailure, and a parsed body goes to onSuccess.
 */
package app.privolia.intro

import app.network.Callback
import app.network.callbacks.BaseApiCallback
import retrofit2.Call
import retrofit2.Response

class IntroRepositoryImpl(
    private val introContentService: IntroApi
) : IntroRepository {
    override fun fetchIntro(callback: Callback<in IntroContentResponse>) {
        introContentService.fetchHome().enqueue(IntroCallback(callback))
    }

    private class IntroCallback(
        val cb: Callback<in IntroContentResponse>
    ) : BaseApiCallback<IntroContentResponse>() {
        override fun onFailureImpl(call: Call<IntroContentResponse>, t: Throwable) {
            cb.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<IntroContentResponse>,
            response: Response<IntroContentResponse>?
        ) {
            // Only a non-null body reaches onSuccess. A null response or a missing body calls
            // neither callback method.
            response?.body()?.also {
                cb.onSuccess(it)
            }
        }
    }
}
