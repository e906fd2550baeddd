package f.j.b.f.h.a

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder

/**
 * The holder's statics in the extension form that Kotlin callers import them in
 * (`import f.j.b.f.h.a.X3`): the same work as the matching [um] member.
 */

/** Sends the click of an item that carries tracking data (see [um.X3]). */
fun TrackingHandler.X3(holder: TrackingHolder?) = um.X3(this, holder)

/** The string, or "" when it is null (see [um.I2]). */
fun String?.I2(): String = um.I2(this)
