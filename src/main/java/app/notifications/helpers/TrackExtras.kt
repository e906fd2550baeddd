package app.notifications.helpers

import app.network.ResponseParser
import com.google.gson.reflect.TypeToken

/**
 * Carries a notification's tracking params through job and intent extras as a JSON string.
 */
object TrackExtras {
    private val mapType = object : TypeToken<HashMap<String, String>>() {}.type

    @JvmStatic
    fun serialize(extras: Map<String, String>?): String = ResponseParser.gson.toJson(extras ?: HashMap<String, String>())

    @JvmStatic
    fun deserialize(json: String): HashMap<String, String>? = ResponseParser.gson.fromJson(json, mapType)
}
