package app.location

import app.events.EventType

/**
 * Event key posted by RefreshDispatcher; the key is this object's canonical class name.
 */
object ValdaLorKey : EventType {
    override val key: String
        get() = ValdaLorKey::class.java.canonicalName
}
