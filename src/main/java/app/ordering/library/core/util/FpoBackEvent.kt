package app.ordering.library.core.util

import app.events.EventType

/**
 * Event type sent when the user comes back from the first-party order flow to the crystal page;
 * the key is this object's canonical class name.
 */
object FpoBackEvent : EventType {
    override val key: String get() = FpoBackEvent::class.java.canonicalName
}
