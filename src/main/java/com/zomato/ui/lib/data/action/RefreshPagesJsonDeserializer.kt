/*
 * Parses a refresh instruction in two steps: it reads the string under the type key, then parses
 * the sibling value stored under a key of that same name into the class the app bridge resolves
 * for it, so {"type":"x","x":{...}} yields type x plus its parsed payload.
 */
package com.zomato.ui.lib.data.action

import app.core.state.AppBridgeHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RefreshPagesJsonDeserializer : JsonDeserializer<RefreshPagesData> {
    override fun deserialize(jsonElement: JsonElement?, type: Type?, context: JsonDeserializationContext?): RefreshPagesData {
        // asJsonObject throws when the element is not a JSON object.
        val jsonObject = jsonElement?.asJsonObject
        val refreshPageType = jsonObject?.get(RefreshPagesData.TYPE)
        val refreshPageTypeValue = refreshPageType?.asString

        val refreshUpdatesObject = jsonElement?.asJsonObject
        val refreshPageTypeStr = refreshPageType?.asString
        // The payload sits under a key named after the type; the type string is resolved to a class via the bridge
        val refreshPageData: Any? = refreshPageTypeStr?.let { typeStr ->
            val refreshUpdatesObjectElement = refreshUpdatesObject?.get(typeStr)
            // If the bridge is unset or cannot resolve the type, the payload stays null but the
            // type string is still returned.
            AppBridgeHolder.bridge?.resolveType(typeStr)?.let { itemType ->
                AppBridgeHolder.bridge?.gson?.fromJson<Any>(refreshUpdatesObjectElement, itemType)
            }
        }

        return RefreshPagesData(refreshPageTypeValue, refreshPageData)
    }

}
