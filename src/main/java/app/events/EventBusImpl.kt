package app.events

import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Singleton object that manages event subscriptions, keyed by event type key
 */
object EventBusImpl : EventBus {
    /**
     * Plain HashMap: concurrent subscribe calls can race; the per-key lists are safe to iterate
     * while modified.
     */
    val observers = HashMap<String, CopyOnWriteArrayList<Observer<Event>>>()

    override fun subscribe(type: EventType, observer: Observer<Event>) {
        // Create observer list if it doesn't exist
        if (observers[type.key] == null) {
            // Null keys are skipped, so the lookup below finds nothing and the subscription is
            // silently dropped.
            type.key?.let { key -> observers[key] = CopyOnWriteArrayList() }
        }

        // Add observer if not already present
        observers[type.key]?.let { list ->
            if (!list.contains(observer)) {
                // Duplicate subscriptions are ignored, so each observer is notified once per
                // event.
                list.add(observer)
            }
        }
    }

    override fun unsubscribe(type: EventType, observer: Observer<Event>) {
        observers[type.key]?.remove(observer)
    }

    /**
     * Observers run synchronously on the publishing thread, in subscription order.
     */
    override fun publish(event: Event) {
        // Notify all observers subscribed to this event type
        observers[event.type.key]?.forEach { observer ->
            observer.onChanged(event)
        }
    }
}
