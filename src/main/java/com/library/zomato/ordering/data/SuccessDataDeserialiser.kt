/*
 * Builds SuccessData from a JSON object whose "type" value also names the key that holds the
 * payload. deserialize reads that value and hands it to deserializeJson, which picks a target
 * class and parses only the matching sibling entry.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.library.garsario.model.AlertData
import app.core.state.AppBridgeHolder
import java.lang.reflect.Type

class SuccessDataDeserialiser : JsonDeserializer<SuccessData> {

    private fun deserializeJson(jsonObject: JsonObject?, s: String?): Any? {
        var cls: Type? = null
        if (s == null) return cls
        // For example, {"type":"alert","alert":{...}} gives SuccessData("alert", AlertData). Any
        // other type, or a missing one, keeps the type string and leaves data null.
        when (s) {
            SuccessData.ALERT -> cls = object : TypeToken<AlertData?>() {}.type
        }
        // Only known types are parsed
        if (cls == null) return null
        // Returns null when the bridge or its gson is null.
        return AppBridgeHolder.bridge?.gson?.fromJson(jsonObject?.get(s), cls)
    }

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): SuccessData? {
        val jsonObject = json?.asJsonObject
        val key = jsonObject?.get(SuccessData.TYPE)
        return SuccessData(key?.asString,
                deserializeJson(json?.asJsonObject, key?.asString))
    }
}
