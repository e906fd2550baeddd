/*
 * Singleton event type whose key is this object's canonical class name.
 */
package app.keys

import app.events.EventType

object CanonicalKeyA : EventType {
    override val key: String get() {
        return CanonicalKeyA::class.java.canonicalName!!
         }
       }
