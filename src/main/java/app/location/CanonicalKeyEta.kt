/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.location

import app.events.EventType

object CanonicalKeyEta : EventType {
    override val key: String
        get() = CanonicalKeyEta::class.java.canonicalName
}
