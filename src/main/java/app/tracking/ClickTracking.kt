package app.tracking

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder
import f.j.b.f.h.a.um

/**
 * Sends the click on [trackingHolder] with no extra attributes; nothing is sent when the holder is
 * null or turns click tracking off (the same as um.X3).
 */
fun TrackingHandler.handleClickTracking(trackingHolder: TrackingHolder?) {
    um.X3(this, trackingHolder)
}
