/*
 * Singleton event type whose key is this object's canonical class name.
 */
package app.keys

import app.events.EventType

object CanonicalKeyF2 : EventType {
    override val key: String get() {
        return CanonicalKeyF2::class.java.canonicalName!!
    }
}
