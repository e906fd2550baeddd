/*
 * Passes an Event's content to the callback once. handled is set before the call, so a repeat
 * delivery of the same Event, or a null, triggers nothing.
 */
package app.util3

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        val dataEvent = event?.let {
            // Hand out the content only once
            if (it.handled) null else {
                it.handled = true
                it.content
            }
        }
        dataEvent?.let {
            onEventUnhandledContent(it)
        }
    }
}
