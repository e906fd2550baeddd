/*
 * Unwraps each observed ConsumableEvent and passes its content to the callback once; null events,
 * null content and consumed events are skipped.
 */
package app.analytics5

import androidx.lifecycle.Observer

class EventObserver<T>(val onEventUnhandledContent: (T) -> Unit) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        (event as ConsumableEvent<T>?)?.getContentIfNotHandled().let { t ->
            if (t == null) return@let
            onEventUnhandledContent(t)
        }
    }
}
