/*
 * Turns a JSON object with id, type and config fields into TabFloatingViewData, choosing the
 * payload class from the type string. deserialize reads the top-level fields and passes the type
 * value to deserializeJson, which parses the member whose key equals that type.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.searchv14.goldtoggle.Config
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewType
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData

import app.core.state.AppBridgeHolder
import app.network.ResponseParser

import java.lang.reflect.Type

class TabFloatingViewJsonDeserializer : JsonDeserializer<TabFloatingViewData> {

    /**
     * Returns null when key is null, when it matches no known type, or when the bridge or its gson
     * is absent. For example, type "toggle" parses the "toggle" member as ToggleData.
     */
    private fun deserializeJson(jsonObject: JsonObject?, key: String?): Any? {
        key?.let {
            val element = jsonObject?.get(key)
            val dataClass = when (key) {
                TabFloatingViewType.toggle.name -> ToggleData::class.java
                TabFloatingViewType.pip.name -> MediaOverlay::class.java
                else -> null
            }
            dataClass?.let {
                return AppBridgeHolder.bridge?.gson?.fromJson(element, it)
            }
            return null
        }
        return null
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TabFloatingViewData? {
        // asJsonObject throws when json is not a JSON object.
        val jsonObject = json?.asJsonObject
        val elementId =jsonObject?.get("id")
        val elementType =jsonObject?.get("type")
        // config is parsed with ResponseParser's gson, while the payload uses the bridge's gson.
        return TabFloatingViewData(
            floatingViewId = elementId?.asString,
            floatingViewType = elementType?.asString,
            floatingViewData =  deserializeJson(json?.asJsonObject,elementType?.asString),
            config = ResponseParser.gson.fromJson(jsonObject?.get("config"), Config::class.java)
        )
    }
}
