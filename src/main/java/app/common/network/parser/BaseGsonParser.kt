package app.common.network.parser

import com.google.gson.Gson

/**
 * The app's shared Gson, as the network code configures it ([app.network.ResponseParser]).
 */
object BaseGsonParser {
    @JvmStatic
    fun getGson(): Gson = app.network.ResponseParser.getGson()

    /** The value as JSON text. */
    @JvmStatic
    fun convertObjectToJson(value: Any?): String = getGson().toJson(value)
}
