package app.order.library.core.events

import app.events.EventType

/**
 * Event type published when the Galvotro tab changed; the key is this object's canonical class name.
 */
object GalvotroTabEvent : EventType {
    override val key: String get() = GalvotroTabEvent::class.java.canonicalName
}
