/*
 * Singleton event type whose key is this object's canonical class name.
 */
package app.keys

import app.events.EventType

object CanonicalKeyD : EventType {
    override val key: String get() {
        return CanonicalKeyD::class.java.canonicalName!!
    }
}
