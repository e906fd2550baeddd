/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.location

import app.events.EventType

object CanonicalKeyGamma : EventType {
    override val key: String
        get() = CanonicalKeyGamma::class.java.canonicalName
}
