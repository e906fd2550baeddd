/*
 * Turns one bottom sheet state JSON object into BottomSheetCollapsed or BottomSheetExpanded by
 * reading its "state" string and parsing the nested object of that name with the shared
 * ResponseParser Gson.
 */
package com.application.zomato.qrScanner.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class QrBSStateItemDeserializer : JsonDeserializer<Any?> {

    // Picks the concrete bottom sheet state from the "state" field
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject

        // For example {"state":"expanded","expanded":{...}} is built from its "expanded" object.
        val state = jsonObject?.get("state")?.asString

        return when (state) {
            "collapsed" -> {
                ResponseParser.gson.fromJson(jsonObject?.getAsJsonObject("collapsed"), BottomSheetCollapsed::class.java)
            }
            "expanded" -> {
                ResponseParser.gson.fromJson(jsonObject?.getAsJsonObject("expanded"), BottomSheetExpanded::class.java)
            }
            else -> {
                // Unknown or missing states, and a null json, give null instead of an error.
                return null
            }
        }
    }
}
