/*
 * Sends a rating through AppRatingApi and relays the asynchronous Retrofit outcome to the caller's
 * Callback, mapping the SDK's onError and onSuccess hooks onto onFailure and onSuccess.
 */
package app.rating.repository

import app.network.Callback
import app.rating.network.AppRatingApi
import com.library.tonguestun.faworderingsdk.apprating.models.AppRatingRequestBody
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

class AppRatingRepositoryImpl(
        private val api: AppRatingApi
) : AppRatingRepository {
    override fun submitRating(userId: String, requestBody: AppRatingRequestBody, callback: Callback<Any?>) {
        // enqueue runs the request in the background, so this method returns before either
        // callback method fires.
        api.rateApp(userId, requestBody).enqueue(RatingCallback(callback))
    }

    class RatingCallback(private val callback: Callback<Any?>) : RetrofitCallback<Any>() {

        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: Any) {
            callback.onSuccess(response)
        }
    }

}
