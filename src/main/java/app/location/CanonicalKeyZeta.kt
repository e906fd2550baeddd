/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.location

import app.events.EventType

object CanonicalKeyZeta : EventType {
    override val key: String
        get() = CanonicalKeyZeta::class.java.canonicalName
}
