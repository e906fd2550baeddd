/*
 * Declares a nullable stream of click events that carry no payload.
 */
package app.drawer.handlers

import app.analytics5.SingleLiveEvent

interface DrawerDataSource {
    val clickEvents: SingleLiveEvent<Void?>?
}
