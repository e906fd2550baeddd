package app.util3

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        val dataEvent = (event as Event<T>?)?.let {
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
