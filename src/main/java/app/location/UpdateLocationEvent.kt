package app.location

import app.events.EventType

/**
 * Event type published when the saved cart is cached; the key is this object's canonical class name.
 */
object UpdateLocationEvent : EventType {
    override val key: String get() = UpdateLocationEvent::class.java.canonicalName
}
