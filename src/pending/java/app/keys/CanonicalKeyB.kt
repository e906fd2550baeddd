package app.keys

import app.events.EventType

object CanonicalKeyB : EventType {
    override fun getKey(): String {
      // Key is this object's fully qualified class name, unique per type.
      return CanonicalKeyB::class.java.canonicalName!!
    }
}
