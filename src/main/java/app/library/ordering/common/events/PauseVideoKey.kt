package app.library.ordering.common.events

import app.events.EventType

/**
 * Event type that asks the screens showing a video to pause it. Its key is the class's canonical
 * name, unique per event type.
 */
object PauseVideoKey : EventType {

    override val key: String get() {
        return PauseVideoKey::class.java.canonicalName
    }
}
