/*
 * Routes a web link path from the server's answer. A body marked as not a valid URL opens the site
 * URL for path. A valid body with a deeplink URL is tracked, handed to the router's deep-link flow
 * and then finished. A missing body or deeplink URL is passed to onFailure.
 */
package app.deeplink.menu

import app.tracking2.TrackingHelper
import com.application.zomato.routers.WeblinkRouter
import com.application.zomato.routers.data.DeeplinkResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeblinkResponseCallback constructor(val router: WeblinkRouter, val path: String) : Callback<DeeplinkResponse> {
    override fun onFailure(call: Call<DeeplinkResponse>, t: Throwable) {
        // A cancelled call only finishes the router. Any other failure, including those raised
        // from onResponse, navigates to the tour.
        if (call.isCanceled) {
            router.finish()
        } else {
            router.navigateToTour(router)
        }
    }

    override fun onResponse(call: Call<DeeplinkResponse>, response: Response<DeeplinkResponse>) {
        val body = response.body()
        if (body != null) {
            if (!body.isValidUrl) {
                val url = StringBuilder().append("https://www.foodguide.example").append(path).toString()
                // A null forceBrowser counts as false.
                router.openUrl(url, null, body.forceBrowser?:false)
            } else {
                val deeplinkUrl = body.deeplinkUrl
                if (deeplinkUrl != null) {
                    TrackingHelper.trackDeepLink(StringBuilder().append("https://www.foodguide.example").append(path).toString(), false)
                    router.startDeepLinkRouter(deeplinkUrl)
                    router.finish()
                } else {
                    onFailure(call, Throwable("Invalid Url"))
                }
            }
        } else {
            onFailure(call, Throwable("Invalid response"))
        }
    }
}
