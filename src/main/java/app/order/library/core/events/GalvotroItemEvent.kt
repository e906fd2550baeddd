package app.order.library.core.events

import app.events.EventType

/**
 * Event type published when an item of the Galvotro tab changed; the key is this object's canonical class name.
 */
object GalvotroItemEvent : EventType {
    override val key: String get() = GalvotroItemEvent::class.java.canonicalName
}
