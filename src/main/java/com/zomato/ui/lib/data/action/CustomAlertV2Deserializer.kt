/*
 * Builds CustomAlertV2ActionData from a JSON object. It reads the "type" string, asks
 * AppBridgeHolder.bridge to resolve it to a Type, and then parses the member stored under that
 * same key with the bridge's Gson.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import app.core.state.AppBridgeHolder

import java.lang.reflect.Type

class CustomAlertV2Deserializer : JsonDeserializer<ActionData>{

    val typeKey: String = "type"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ActionData? {

        json?.asJsonObject?.let { jsonObject ->
            jsonObject.get(typeKey)?.asString?.let {
                val type = AppBridgeHolder.bridge?.resolveType(it)
                // The alert payload is stored under a key equal to its type
                val jsonAlertData = jsonObject.get(it)

                // If the bridge is null or resolves no type, alertData stays null, but the action
                // is still returned with its type.
                val alertData = type?.let { type1 ->
                    AppBridgeHolder.bridge?.gson?.fromJson<Any>(jsonAlertData, type1)
                }

                return CustomAlertV2ActionData(it, alertData)
            }
        }

        // Reached when json is null or has no "type" member.
        return null
    }


}
