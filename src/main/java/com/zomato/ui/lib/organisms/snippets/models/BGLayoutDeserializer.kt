/*
 * Gson deserializer that turns a background-layout JSON object into a BGLayoutModel. It reads the
 * "type" field and maps it to one of three data classes. It then parses the matching payload with
 * the shared Gson from AppBridgeHolder.bridge and wraps the result.
 */
package com.zomato.ui.lib.organisms.snippets.models

import app.core.state.AppBridgeHolder
import app.snippet.bglayout.BGLayoutModel
import app.snippet.bglayout.BGLayoutType1Data
import app.snippet.bglayout.BGLayoutType2Data
import app.snippet.bglayout.BGLayoutType3Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BGLayoutDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json?.asJsonObject
        // A missing or JSON-null "type" leaves type null, so the method falls through to
        // BGLayoutModel(null), as unknown types do.
        val type = jsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString
        if (jsonObject != null && type != null) {
            // Matching ignores case, but the payload key below keeps the original string:
            // "BG_LAYOUT_TYPE_2" selects BGLayoutType2Data and reads the object under
            // "BG_LAYOUT_TYPE_2".
            val clazz: Class<*>? = when (type.lowercase()) {
                "bg_layout_type_1" -> BGLayoutType1Data::class.java
                "bg_layout_type_2" -> BGLayoutType2Data::class.java
                "bg_layout_type_3" -> BGLayoutType3Data::class.java
                else -> null
            }
            clazz?.apply {
                // Payload sits under a key named after the type, falling back to "data"
                val typeObject = jsonObject.getAsJsonObject(type)
                return BGLayoutModel(
                    if (typeObject != null) AppBridgeHolder.bridge?.gson?.fromJson(typeObject, this)
                    else AppBridgeHolder.bridge?.gson?.fromJson(jsonObject.getAsJsonObject("data"), this)
                )
            }
        }
        return BGLayoutModel(null)
    }
}
