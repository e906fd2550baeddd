package app.tracking.events

import app.events.Event
import app.events.EventBusImpl
import app.events.EventType

/**
 * Hands user action events on to the app's event bus, where screens subscribed to this type
 * update their lists (follow state, likes, removed reviews).
 */
object ActionEventDispatcher : EventType {

    override val key: String = "user_action_event"

    fun dispatch(event: ActionEvent) {
        EventBusImpl.publish(Event(this, event))
    }
}
