package app.keys

import app.events.EventType

object CanonicalKeyD : EventType {
    override fun getKey(): String {
        // Key is this object's fully qualified class name, unique per type.
        return CanonicalKeyD::class.java.canonicalName!!
    }
}
