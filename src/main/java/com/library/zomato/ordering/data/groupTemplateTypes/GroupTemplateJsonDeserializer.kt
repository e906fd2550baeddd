/*
 * Parses a template config JSON object in two passes through the shared Gson from AppBridgeHolder.
 * First, deserialize reads the type string under GROUP_TEMPLATE_TYPE_KEY. Then deserializeJson
 * maps that string to a target class and parses the sibling entry keyed by the same string. The
 * result pairs the raw type string with the parsed payload, which is null for an unknown type or a
 * missing bridge.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import app.core.state.AppBridgeHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import java.lang.reflect.Type
import java.util.Locale

class GroupTemplateJsonDeserializer : JsonDeserializer<TemplateConfig> {

    private fun deserializeJson(obj: JsonObject?, type: String?): Any? {
        // Matching is case-insensitive via the root locale; any unknown or null type returns
        // null data instead of failing.
        val subtypeType = when (type?.lowercase(Locale.ROOT)) {

            "group_template_type_hl_with_image_1" -> object :
                TypeToken<BaseTemplateType>() {}.type

            "group_template_type_hl_1" -> object :
                TypeToken<BaseTemplateType>() {}.type

            "group_template_type_cake_message_pills" -> object :
                TypeToken<MenuCustomisationGroupTemplateMessagePills>() {}.type
            else -> return null
        }

        // The payload sits under a key named after the template type itself
        val groupTemplateData = obj?.get(type)
        // The lookup key keeps its original casing, so "GROUP_TEMPLATE_TYPE_HL_1" reads that exact
        // key and parses it as BaseTemplateType; a null bridge or gson yields null.
        return AppBridgeHolder.bridge
            ?.gson
            ?.fromJson<Any>(groupTemplateData, subtypeType)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TemplateConfig {
        // Gson's asJsonObject throws when the element is not a JSON object, so only a null element
        // passes through quietly.
        val groupTemplateType = json
            ?.asJsonObject
            ?.get(TemplateConfig.GROUP_TEMPLATE_TYPE_KEY)
        val subTypeName: String? = AppBridgeHolder.bridge
            ?.gson
            ?.fromJson<String>(groupTemplateType, String::class.java)
        return TemplateConfig(subTypeName, deserializeJson(json?.asJsonObject, subTypeName))
    }
}
