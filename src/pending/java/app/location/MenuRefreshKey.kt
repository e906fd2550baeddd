package app.location

import app.events.EventType

/**
 * Its key is the class's canonical name, unique per event type.
 */
object MenuRefreshKey : EventType {

    override fun getKey(): String {
        return MenuRefreshKey::class.java.canonicalName
    }
}
