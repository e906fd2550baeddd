/*
 * Handles the redirect reply by opening a non-null deeplink and closing the activity. A network
 * failure or a missing deeplink is logged instead, and the fallback runs.
 */
package com.application.zomato.routers.handlers

import android.app.Activity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.application.zomato.routers.data.RedirectResponse
import com.zomato.commons.logging.ZCrashLogger

import app.common.ui.utils.web.UrlOpener

class RedirectCallback(private val fallback: Runnable, private val activity: Activity) :
    Callback<RedirectResponse?> {
    override fun onFailure(call: Call<RedirectResponse?>, t: Throwable) {
        ZCrashLogger.logException(t)
        fallback.run()
    }

    override fun onResponse(
        call: Call<RedirectResponse?>,
        response: Response<RedirectResponse?>
    ) {
        // Retrofit gives a null body for an error status, so that case also ends in the fallback
        // branch.
        val deeplink = response.body()?.deeplink
        if (deeplink != null) {
            UrlOpener.openUrl(deeplink, activity, null)
            activity.finish()
        } else {
            ZCrashLogger.logException(IllegalArgumentException("No deeplink received"))
            fallback.run()
        }
    }
}
