package app.city

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The city change handlers: run, in the order added, when the selected location moves to another
 * city ([app.location2.ZomatoLocationManager] calls [onCityChanged] only when the city id differs).
 */
object CityChangeHandler {

    private val handlers = CopyOnWriteArrayList<Runnable>()

    fun addHandler(handler: Runnable) {
        if (!handlers.contains(handler)) handlers.add(handler)
    }

    fun removeHandler(handler: Runnable) {
        handlers.remove(handler)
    }

    @JvmStatic
    fun onCityChanged() {
        handlers.forEach { it.run() }
    }
}
