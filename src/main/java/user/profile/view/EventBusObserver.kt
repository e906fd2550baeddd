/*
 * Singleton observer that publishes each non-null emitted Event to EventBusImpl; being an object,
 * one instance serves every LiveData it observes.
 */
package user.profile.view

import androidx.lifecycle.Observer
import app.events.Event
import app.events.EventBusImpl

object EventBusObserver: Observer<Any?> {
    override fun onChanged(t: Any?) {
        val event = t as Event?
        if (event != null) {
            EventBusImpl.observers
            EventBusImpl.publish(event)
        }
    }
}
