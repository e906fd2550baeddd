/*
 * A Gson deserializer that turns action JSON into EditionActionItemData. It reads "type", reads
 * the payload stored under a key equal to that type, and keeps "postback_params" as a string.
 * Payload types come from EditionTypeResolver first and fall back to the base deserializer. Both
 * deserialize and parseActionItem route through the same parser.
 */
package com.zomato.library.edition.misc.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ActionItemJsonDeserializer
import app.core.json.TypeResolver
import app.edition.form.interaction.EditionTypeResolver
import app.network.ResponseParser
import java.lang.reflect.Type

class EditionActionItemJsonDeserializer : ActionItemJsonDeserializer(), TypeResolver {

    private val typeResolver: EditionTypeResolver = EditionTypeResolver()

    override fun parseActionItem(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): ActionItemData {
        return parseEditionActionItem(json)
    }

    fun parseEditionActionItem(json: JsonElement?): EditionActionItemData {
        // Gson's asJsonObject throws if the element is not a JSON object; a null element gives
        // null fields throughout.
        val jsonObject = json?.asJsonObject
        val actionTypeElement = jsonObject?.get("type")
        val postBackParamsJsonElement = jsonObject?.get("postback_params")
        // For {"type":"x","x":{...}} the payload is parsed from the "x" member, and a missing type
        // gives null data.
        return EditionActionItemData(actionTypeElement?.asString, deserializeActionData(
            json?.asJsonObject,
            actionTypeElement?.asString
        ),postBackParamsJsonElement?.asString)
    }

    public override fun deserializeActionData(
        actionDataJsonObject: JsonObject?,
        actionType: String?
    ): Any? {
        if (actionType == null) {
            return null
        }
        // A type known to the edition resolver takes precedence over the base class's handling of
        // the same action type.
        val actionDataType: Type? = resolveType(actionType)
        if (actionDataType != null) {
            // The shared ResponseParser gson is used rather than the passed context.
            return ResponseParser.gson.fromJson(
                actionDataJsonObject?.get(actionType),
                actionDataType
            )
        }
        return super.deserializeActionData(actionDataJsonObject, actionType)
    }

    override fun resolveType(actionType: String): Type? {
        return typeResolver.resolveType(actionType)
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        return parseEditionActionItem(json)
    }
}
