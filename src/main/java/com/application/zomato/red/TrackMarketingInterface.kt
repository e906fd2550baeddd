package com.application.zomato.red

import android.webkit.JavascriptInterface
import app.tracking2.TrackingHelper

/** The gold web pages' "Android" script object: a page reports its marketing events through it. */
class TrackMarketingInterface {

    @JavascriptInterface
    fun trackEvent(eventName: String?) {
        if (!eventName.isNullOrEmpty()) {
            TrackingHelper.sendAppEvent(eventName)
        }
    }
}
