/*
 * Singleton event type whose key is its own fully qualified class name.
 */
package app.location

import app.events.EventType

object CanonicalKeyAlpha : EventType {
    override val key: String
        get() = CanonicalKeyAlpha::class.java.canonicalName
}
