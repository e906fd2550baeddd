/*
 * Retrofit callback matching the ResponseBody calls of ShowcaseService.markViewed. Both handlers
 * are empty, so neither a response nor a failure has any effect.
 */
package app.config.ui

import app.net.livedata.BaseApiCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

// The result of the viewed-tracking call is ignored
class ViewedTrackCallback : BaseApiCallback<ResponseBody?>() {
    override fun onFailureImpl(call: Call<ResponseBody?>, t: Throwable) {
    }

    override fun onResponseImpl(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>?
    ) {
    }
}
