package app.location

import app.events.EventType

/**
 * The key is this object's canonical class name, so renaming or moving it changes the key.
 */
object KeyProviderCharlie: EventType {
    override fun getKey(): String {
        return KeyProviderCharlie::class.java.canonicalName
    }
}
