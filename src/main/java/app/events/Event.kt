/*
 * Pairs an event type with an optional payload for observers.
 */
package app.events

data class Event(
    val type: EventType,
    val data: Any? = null
)
