package app.tracking

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder

/** A tap on [trackingHolder]'s element: its tracking lists are sent as taps, with the params given. */
fun TrackingHandler.trackClick(
    trackingHolder: TrackingHolder?,
    params: Map<String, Any?>? = null,
    cleverTapParams: Map<String, Any?>? = null,
    appsFlyerParams: Map<String, Any?>? = null
) {
    trackOrder(trackingHolder, params, cleverTapParams, appsFlyerParams)
}

/** [TrackingHandler.trackOrder] through a handler that may be absent, with no params. */
fun trackOrder(
    trackingHandler: TrackingHandler?,
    trackingHolder: TrackingHolder?,
    params: Map<String, Any?>? = null,
    cleverTapParams: Map<String, Any?>? = null,
    appsFlyerParams: Map<String, Any?>? = null
) {
    trackingHandler?.trackOrder(trackingHolder, params, cleverTapParams, appsFlyerParams)
}

/** [trackingHolder]'s tracking lists sent as they stand, with no params. */
fun TrackingHandler.track(trackingHolder: TrackingHolder?) {
    trackOrder(trackingHolder)
}

/** A tap on an action of [trackingHolder]'s element, other than its plain click: sent as a tap with the action named. */
fun TrackingHandler.trackSnippetActionClick(trackingHolder: TrackingHolder?, action: String) {
    trackOrder(trackingHolder, mapOf("action" to action))
}
