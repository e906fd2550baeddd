package app.location

import app.events.EventType

/**
 * Its key is the class's canonical name, unique per event type.
 */
object DefaultRefreshKey : EventType {

    override fun getKey(): String {
        return DefaultRefreshKey::class.java.canonicalName
    }
}
