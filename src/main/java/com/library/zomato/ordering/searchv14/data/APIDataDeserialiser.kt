/*
 * Turns a JSON object into APIData by first reading its type field and then parsing the field
 * whose key equals that same type string. The class used for that payload is chosen from the known
 * API types.
 */
package com.library.zomato.ordering.searchv14.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class APIDataDeserialiser : JsonDeserializer<APIData> {

    private fun deserializeJson(jsonData: JsonObject?, type: String?): Any? {
        // The type is lowercased only for matching here, while the key read below uses the type
        // exactly as received.
        val responseClass = when (type?.toLowerCase()) {
            APITypes.TYPE_AUTOSUGGESTION_API -> object : TypeToken<BaseAPIData>() {}.type
            APITypes.TYPE_BLANK_STATE_API -> object : TypeToken<BaseAPIData>() {}.type
            else -> null
        }
        responseClass?.let {
            return ResponseParser.gson?.fromJson(jsonData?.get(type), responseClass)
        }
        // An unknown or null type gives a null payload rather than an error.
        return null
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): APIData {
        val jsonData = json?.asJsonObject
        // For example, {"type":"blank_state_api","blank_state_api":{...}} yields type
        // blank_state_api and parses the object under that key as BaseAPIData.
        val type = ResponseParser.gson?.fromJson(jsonData?.get(APIData.TYPE), String::class.java)
        return APIData(type, deserializeJson(jsonData, type))
    }
}
