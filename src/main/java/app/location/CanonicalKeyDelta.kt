/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.location

import app.events.EventType

object CanonicalKeyDelta : EventType {
    override val key: String
        get() = CanonicalKeyDelta::class.java.canonicalName
}
