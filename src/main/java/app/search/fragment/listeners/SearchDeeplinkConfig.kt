/*
 * Reads a JSON map of deeplinks, from string names to strings, out of preferences when the object
 * is first loaded. It serves the dineout and nearby entries from that map.
 */
package app.search.fragment.listeners

import app.network.ResponseParser
import app.utils.Prefs
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SearchDeeplinkConfig {

    /**
     * Any Throwable during reading or parsing leaves the map null; a null map or an absent key
     * makes the getters return an empty string.
     */
    var deeplinks: HashMap<String, String>? = try {
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        ResponseParser.gson.fromJson<HashMap<String, String>>(Prefs.getString("KEY_SEARCH_DEEPLINKS", ""), type)
    } catch (it: Throwable) {
        null
    }

    @JvmStatic
    fun getDineoutDeeplink(): String {
        return deeplinks?.get("dineout").orEmpty()
    }

    @JvmStatic
    fun getNearbyDeeplink(): String {
        return deeplinks?.get("nearby").orEmpty()
    }
}
