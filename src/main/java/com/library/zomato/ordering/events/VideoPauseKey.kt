package com.library.zomato.ordering.events

import app.events.EventType

/**
 * Bus key of the request to pause playing videos; its key is the class's canonical name, as for
 * DefaultRefreshKey.
 */
object VideoPauseKey : EventType {

    override val key: String get() {
        return VideoPauseKey::class.java.canonicalName
    }
}
