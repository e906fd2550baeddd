package app.location

import app.events.EventType

/**
 * Event key posted by RefreshDispatcher; the key is this object's canonical class name.
 */
object SearchPageRefreshKey : EventType {
    override val key: String
        get() = SearchPageRefreshKey::class.java.canonicalName
}
