/*
 * Singleton observer that publishes each non-null EventType on EventBusImpl as an Event with a
 * null second argument. Null values are dropped.
 */
package app.fw.capture

import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl
import app.events.EventType

object EventForwarder : Observer<EventType?> {
    override fun onChanged(eventType: EventType?) {
        eventType?.also {
            EventBusImpl.publish(Event(it, null))
        }
    }
}
