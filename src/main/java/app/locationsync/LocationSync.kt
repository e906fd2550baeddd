package app.locationsync

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps what depends on the selected location in step with it: each location update
 * ([app.location2.ZomatoLocationManager.onLocationUpdated]) runs the registered listeners, in the
 * order added.
 */
object LocationSync {

    private val listeners = CopyOnWriteArrayList<Runnable>()

    fun addListener(listener: Runnable) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun onLocationUpdated() {
        listeners.forEach { it.run() }
    }
}
