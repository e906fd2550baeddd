/*
 * Turns a JSON action object into ActionItemData. It reads the type key, takes the nested payload
 * stored under a key equal to that type, and has the app bridge resolve the type into a class and
 * parse the payload with its Gson. For example, {"type":"deeplink","deeplink":{...}} gives
 * actionType "deeplink" with the inner object parsed.
 */
package com.zomato.ui.lib.data.action

import app.core.state.AppBridgeHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

open class ActionItemJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? =
        parseActionItem(json, typeOfT, context)

    open fun parseActionItem(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActionItemData {
        val asJsonObject = json?.asJsonObject
        val typeE = asJsonObject?.get(ActionItemData.TYPE)
        val postbackParams = asJsonObject?.get(ActionItemData.POSTBACK_PARAMS)
        // Here actionIdentifier is set to -1, not the class default of Int.MIN_VALUE.
        return ActionItemData(
            typeE?.asString,
            actionData = deserializeActionData(json?.asJsonObject, typeE?.asString),
            actionIdentifier = -1,
            postBackParams = postbackParams?.asString
        )
    }

    /**
     * Returns null when the type is null, when there is no bridge or Gson, or when the bridge
     * cannot resolve the type.
     */
    open fun deserializeActionData(jsonObject: JsonObject?, typeString: String?): Any? {
        if (typeString != null) {
            val type: Type? = AppBridgeHolder.bridge?.resolveType(typeString)
            val actionData = jsonObject?.get(typeString)
            if (type != null) {
                val gson = AppBridgeHolder.bridge?.gson
                if (gson != null) {
                    return gson.fromJson(actionData, type)
                }
            }
        }
        return null
    }

}
