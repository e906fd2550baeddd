package com.vsc.tracking.utils

import payments.zomato.vsckit.client.VSCClient

/**
 * The Visa single-click kit's event helper: hands each event to the tracker that the app gave the
 * kit ([VSCClient.vscGlobalTrackingImpl]); with none set, nothing is tracked.
 */
object VSCUtils {

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, cardAlias: String?, var1: String? = null, var2: String? = null) {
        VSCClient.vscGlobalTrackingImpl?.trackEvent(eventName, cardAlias, var1, var2, null)
    }
}
