package app.ui.tracking

import app.core.json.TrackingHandler
import f.b.b.a.tracking.TrackingHolder
import f.j.b.f.h.a.um

/**
 * Sends the click on a snippet item that carries tracking data (um.X3 under the name its Kotlin
 * callers use): nothing is sent when the item is null or turns click tracking off.
 */
fun TrackingHandler.handleSnippetTracking(holder: TrackingHolder?) = um.X3(this, holder)
