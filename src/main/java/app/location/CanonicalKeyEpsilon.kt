/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.location

import app.events.EventType

object CanonicalKeyEpsilon : EventType {
    override val key: String
        get() = CanonicalKeyEpsilon::class.java.canonicalName
}
