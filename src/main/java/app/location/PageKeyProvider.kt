package app.location

import app.events.EventType

/**
 * Event type for a page section's visibility change (the feedback page publishes it with the
 * action, the menu listens). The key is this object's canonical class name.
 */
object PageKeyProvider: EventType {
    override val key: String get() {
        return PageKeyProvider::class.java.canonicalName
    }
}
