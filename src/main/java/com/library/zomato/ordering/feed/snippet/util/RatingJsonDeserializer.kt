/*
 * Turns a rating JSON object into FeedResRatingData. The object's "type" string chooses how the
 * nested payload is parsed, and that payload sits under a key equal to the type string. Parsing
 * uses the shared ResponseParser Gson instance.
 */
package com.library.zomato.ordering.feed.snippet.util

import app.network.ResponseParser
import feed.balloon.rating.BaloonRatingTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.feed.snippet.model.FeedResRatingData
import java.lang.reflect.Type

class RatingJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val data = json?.asJsonObject
        val typeElem = data?.get("type")
        val type = ResponseParser.gson?.fromJson(typeElem, String::class.java)
        // Only "balloon" has a payload type, matched in any case; any other type keeps its string
        // but leaves ratingData null.
        val innerType = when (type?.toLowerCase()) {
            "balloon" -> BaloonRatingTypeToken().type
            else -> null
        }
        var ratingData: Any? = null
        if (innerType != null) {
            // The key uses the type as written, not lowercased, so {"type":"Balloon"} reads the
            // member "Balloon".
            val innerJson = data?.get(type)
            ratingData = ResponseParser.gson?.fromJson<Any>(innerJson, innerType)
        }
        return FeedResRatingData(type, ratingData)
    }
}
