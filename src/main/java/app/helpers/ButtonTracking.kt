package app.helpers

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder

/**
 * A tap on a button: the button's tracking goes out as a tap, with [params] on the default list.
 */
fun TrackingHandler.trackButtonClick(button: TrackingHolder?, params: Map<String, Any?>) {
    trackOrder(button, params, null, null)
}
