package app.keys

import app.events.EventType

object CanonicalKeyC : EventType {
    override fun getKey(): String {
        // Key is this object's fully qualified class name, unique per type.
        return CanonicalKeyC::class.java.canonicalName!!
    }
}
