/*
 * When run, serializes the non-null location to JSON and writes it to Prefs under the
 * cached-location key.
 */
package app.location.cache

import app.network.ResponseParser
import app.utils.Prefs
import com.library.zomato.ordering.location.model.ZomatoLocation

class CacheLocationTask(
    val location: ZomatoLocation
): Runnable {

    override fun run() {
        Prefs.putString2(
            "cached_zomato_location",
            ResponseParser.gson.toJson(location)
        )
    }
}
