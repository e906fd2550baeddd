/*
 * When run, serializes the possibly null location to JSON and writes it to Prefs under the
 * app-start cached-location key.
 */
package app.location.cache

import app.network.ResponseParser
import app.utils.Prefs
import com.library.zomato.ordering.location.model.ZomatoLocation

class CacheAppStartLocationTask(
    val location: ZomatoLocation?
): Runnable {

    override fun run() {
        Prefs.putString2(
            "appstart_cached_zomato_location",
            ResponseParser.gson.toJson(location)
        )
    }
}
