package app.events

import androidx.lifecycle.Observer

/**
 * Allows event publishing and subscription by event type
 */
interface EventBus {
    /**
     * Subscribe to events of a specific type
     * @param type The type of event to subscribe to
     * @param observer The observer to notify when event occurs
     */
    fun subscribe(type: EventType, observer: Observer<Event>)

    /**
     * Unsubscribe from events
     * @param type The type of event to unsubscribe from
     * @param observer The observer to remove
     */
    fun unsubscribe(type: EventType, observer: Observer<Event>)

    /**
     * Publish an event to all subscribers
     * @param event The event to publish
     */
    fun publish(event: Event)

    /** Callers that name the interface itself reach the app's one bus. */
    companion object : EventBus by EventBusImpl
}
