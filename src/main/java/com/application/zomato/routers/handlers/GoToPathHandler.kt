/*
 * Turns an incoming link into a server redirect by copying its query parameters into a request
 * with location data. The request is sent asynchronously, and RedirectCallback then opens the
 * returned deeplink or runs the fallback.
 */
package com.application.zomato.routers.handlers

import android.app.Activity
import android.net.Uri

import com.application.zomato.routers.data.RedirectRequest
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper

import app.routers.deeplink.DeeplinkApi
import app.search.fragment.listeners.AutoSuggestTrackingFactory

object GoToPathHandler {

    /**
     * Built on first use and reused for every later call.
     */
    private val routerApiService: DeeplinkApi by lazy {
        RetrofitHelper.createService(DeeplinkApi::class.java)
    }

    fun routeFromUri(activity: Activity, uri: Uri, fallback: Runnable) {
        val params: MutableMap<String, String> = mutableMapOf()
        val queryParameters = uri.queryParameterNames
        try {
            // Parameters whose value is null are skipped; if reading fails partway, the request is
            // still sent with whatever was already collected.
            queryParameters.forEach { key ->
                uri.getQueryParameter(key)?.let { value -> params[key] = value }
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }

        val request = RedirectRequest(
            redirectParams = params,
            location = AutoSuggestTrackingFactory.createTrackingData()
        )

        routerApiService.redirectDeeplink(request).enqueue(RedirectCallback(fallback, activity))
    }
}
