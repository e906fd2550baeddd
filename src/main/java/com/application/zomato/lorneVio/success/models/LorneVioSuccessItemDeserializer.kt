/*
 * Gson deserializer that turns one section object into a concrete model by reading its type string
 * and mapping it to a class. It then parses the same element again with the shared
 * ResponseParser.gson instance.
 */
package com.application.zomato.lorneVio.success.models

import app.network.ResponseParser
import app.lornevio.success.model.LorneVioSuccessItemSerializable as PaySuccessItemSerializable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LorneVioSuccessItemDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        // asJsonObject throws if the element is not a JSON object, and a missing type key gives
        // null, which falls through to the else branch.
        val type = json?.asJsonObject?.get(LorneVioSuccessData.TYPE)?.asString
        val clazz: Class<*>? = when (type) {
            LorneVioSuccessData.TYPE_ZOMATO_PAY_RATING_SECTION -> LorneVioRatingSection::class.java
            LorneVioSuccessData.TYPE_ZOMATO_PAY_USER_SECTION -> LorneVioSuccessUserPaySection::class.java
            LorneVioSuccessData.TYPE_ZOMATO_PAY_RES_SECTION -> LorneVioSuccessResInfoSection::class.java
            LorneVioSuccessData.TYPE_ZOMATO_PAY_ACTION_BUTTONS -> LorneVioActionButton::class.java
            else -> null
        }

        // The parse uses ResponseParser.gson rather than the passed context, so the chosen class
        // is built by that instance's adapters. For example, type ZOMATO_PAY_RES_SECTION becomes
        // LorneVioSuccessResInfoSection, and an unmatched type returns null.
        return clazz?.let { ResponseParser.gson.fromJson(json, clazz) as PaySuccessItemSerializable }
    }
}
