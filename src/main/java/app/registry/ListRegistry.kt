/*
 * Holds a process-wide list of listeners with no duplicates. The list can be iterated while other
 * threads add or remove entries.
 */
package app.registry

import java.util.concurrent.CopyOnWriteArrayList

object ListRegistry {
    val listeners = CopyOnWriteArrayList<Any>()

    fun addEditionListener(listener: Any) {
        // addIfAbsent keeps a listener from being registered twice.
        listeners.addIfAbsent(listener)
    }

    fun removeEditionListener(listener: Any) {
        listeners.remove(listener)
    }
}
