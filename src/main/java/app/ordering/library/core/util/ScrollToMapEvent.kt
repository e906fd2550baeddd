package app.ordering.library.core.util

import app.events.EventType

/**
 * Event type asking the crystal page to scroll back to its map; the key is this object's
 * canonical class name.
 */
object ScrollToMapEvent : EventType {
    override val key: String get() = ScrollToMapEvent::class.java.canonicalName
}
