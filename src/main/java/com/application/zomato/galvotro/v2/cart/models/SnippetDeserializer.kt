/*
 * Gson deserializer that turns one cart snippet object into a GalvotroCartItem. It reads the type
 * field and maps offers, tickets or tnc, in any letter case, to a type token. The payload is then
 * parsed into that type with the shared ResponseParser gson. Any other type still produces an
 * item, but with null data.
 */
package com.application.zomato.galvotro.v2.cart.models

import app.network.ResponseParser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import f.c.a.a.a.a.models.OffersSectionTypeToken
import f.c.a.a.a.a.models.TicketsSectionTypeToken
import f.c.a.a.a.a.models.TncSectionTypeToken
import f.c.a.a.a.a.models.GalvotroCartItem

import java.lang.reflect.Type

class SnippetDeserializer : JsonDeserializer<GalvotroCartItem> {

    override fun deserialize(
        jsonElement: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GalvotroCartItem? {

        // Gson's asJsonObject throws if the element is not a JSON object.
        val snippetJsonObject = jsonElement?.asJsonObject
        // A missing or JSON-null type becomes an empty string, which matches no branch below.
        val type: String = snippetJsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString ?: ""
        val jsonObject: JsonObject? = jsonElement?.asJsonObject
        var snippetData: Any? = null
        val snippetType = when (type.toLowerCase()) {
            "offers" -> OffersSectionTypeToken().type
            "tickets" -> TicketsSectionTypeToken().type
            "tnc" -> TncSectionTypeToken().type
            else -> null
        }
        if (snippetType != null) {
            // Payload is under "data", or else under a key named like the type
            val snippetDataObject = jsonObject?.get("data") ?: jsonObject?.get(type)
            val gson = ResponseParser.gson
            // If ResponseParser.gson is null, snippetData stays null and the item carries no
            // payload.
            snippetData = gson?.fromJson<Any>(snippetDataObject, snippetType)
        }
        return GalvotroCartItem(type = type, data = snippetData)
    }
}
