package app.tracking

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder
import f.j.b.f.h.a.um

/**
 * Tracking of ads placed among a page's snippets: a tap on the ad goes out as a click with the
 * params given, an ad that loaded as an impression.
 */
fun TrackingHandler.trackAdClicked(trackingHolder: TrackingHolder?, params: Map<String, Any?>?) {
    trackClick(trackingHolder, params)
}

/** An ad that loaded: sent as an impression, unless the ad turns impression tracking off. */
fun TrackingHandler.trackAdFetched(trackingHolder: TrackingHolder?) {
    um.Z3(this, trackingHolder)
}
