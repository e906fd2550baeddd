/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.location

import app.events.EventType

object CanonicalKeyBeta : EventType {
    override val key: String
        get() = CanonicalKeyBeta::class.java.canonicalName
}
