/*
 * Parses a limit entry by reading its "type" string, choosing a target class for that type and
 * decoding the sub-object under that key with the Gson instance from AppBridgeHolder.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.core.state.AppBridgeHolder
import java.lang.reflect.Type

class LimitItemJsonDeserializer : JsonDeserializer<Any>{
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // A non-object element makes asJsonObject throw. A null json yields LimitItemData(null,
        // null).
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get(LimitItemData.TYPE)?.asString
        val jsonElement = json?.asJsonObject
        // "global" maps to GlobalLimitData and "item_tag" to LimitDataWithId. Any other or missing
        // type leaves limitData null.
        val typeToken = type?.run {
            when (this) {
                "global" -> object : TypeToken<GlobalLimitData>() {}.type
                "item_tag" -> object : TypeToken<LimitDataWithId>() {}.type
                else -> null
            }
        }
        // The limit payload sits under a key named after its type
        val limitData = type?.let { jsonElement?.get(it) }
        val parsedLimitData: Any? = if (typeToken != null) {
            // The result is null when the bridge or its gson is absent.
            AppBridgeHolder.bridge?.gson?.fromJson(limitData, typeToken)
        } else {
            null
        }
        return LimitItemData(type, parsedLimitData)
    }

}
