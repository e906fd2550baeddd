/*
 * Singleton event type whose key is this object's canonical class name.
 */
package app.keys

import app.events.EventType

object EmptyResult : EventType {
    override val key: String get() {
        return EmptyResult::class.java.canonicalName!!
    }
}
