/*
 * Chooses a concrete section model from the "type" field, then parses the nested object stored
 * under a key of the same name using the shared Gson instance.
 */
package com.application.zomato.galvotro.v2.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class ZLTicketSectionItemDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        // asJsonObject throws when the element is not a JSON object.
        val jsonObject : JsonObject? = json?.asJsonObject
        val type = jsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString
        // Example: {"type":"TICKET_HEADER","TICKET_HEADER":{...}} yields a ZLTicketInfoHeader. An
        // unknown, missing or null type returns null, and so does a missing nested key.
        return when (type) {
            "TICKET_CODE" -> {
                    ResponseParser.gson.fromJson(jsonObject?.getAsJsonObject("TICKET_CODE"), ZLFullTicketCodeData::class.java)
            }
            "TICKET_CARD" -> {
                    ResponseParser.gson.fromJson(jsonObject?.getAsJsonObject("TICKET_CARD"), ZLFullTicketCardData::class.java)
            }
            "TICKET_HEADER" -> {
                ResponseParser.gson.fromJson(jsonObject?.getAsJsonObject("TICKET_HEADER"), ZLTicketInfoHeader::class.java)
            }
            else -> null
        }
    }
}
