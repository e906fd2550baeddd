package app.keys

import app.events.EventType

object CanonicalKeyA : EventType {
    override fun getKey(): String {
        // Key is this object's fully qualified class name, unique per type.
        return CanonicalKeyA::class.java.canonicalName!!
         }
       }
