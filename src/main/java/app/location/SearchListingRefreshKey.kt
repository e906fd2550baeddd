package app.location

import app.events.EventType

/**
 * Event key posted by RefreshDispatcher; the key is this object's canonical class name.
 */
object SearchListingRefreshKey : EventType {
    override val key: String
        get() = SearchListingRefreshKey::class.java.canonicalName
}
