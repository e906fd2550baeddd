package com.zomato.ui.lib.uitracking

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder

/**
 * Sends the impression of an item that carries tracking data: its tracking lists go out as an
 * impression with no extra attributes.
 */
fun TrackingHandler.trackImpression(trackingHolder: TrackingHolder) {
    trackWithAttributes(trackingHolder, emptyMap(), emptyMap(), emptyMap())
}

/**
 * Sends the click on an item that carries tracking data, the same way: its tracking lists go out
 * with no extra attributes.
 */
fun TrackingHandler.trackEvent(trackingHolder: TrackingHolder) {
    trackWithAttributes(trackingHolder, emptyMap(), emptyMap(), emptyMap())
}
