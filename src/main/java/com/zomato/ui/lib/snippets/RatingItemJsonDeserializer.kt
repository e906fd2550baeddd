/*
 * A Gson deserializer that turns a rating snippet item into RatingSnippetItemData. It reads the
 * "type" string and uses it both to pick a data class and as the key of the nested object to
 * parse. It parses that object with the app bridge's Gson.
 */
package com.zomato.ui.lib.snippets

import app.core.state.AppBridgeHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.data.BarRatingData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import java.io.Serializable
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject = json?.asJsonObject
        // A missing or JSON-null type leaves ratingData null. For example,
        // {"type":"stars","stars":{…}} parses the "stars" object as RatingData. An unmatched type
        // or an absent bridge also gives null data but keeps the type string.
        val typeStr = jsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString

        var obj : Serializable? = null

        if (typeStr != null) {
            val jsonElement = jsonObject?.get(typeStr)

            val cls = when (typeStr) {
                RATING_SNIPPET_ITEM_TYPE.tag.name -> TagData::class.java
                RATING_SNIPPET_ITEM_TYPE.stars.name -> RatingData::class.java
                RATING_SNIPPET_ITEM_TYPE.text.name -> TextRatingItemData::class.java
                RATING_SNIPPET_ITEM_TYPE.block.name -> BlockRatingItemData::class.java
                RATING_SNIPPET_ITEM_TYPE.bar.name -> BarRatingData::class.java
                RATING_SNIPPET_ITEM_TYPE.tag_v2.name -> V2TagRatingData::class.java
                else -> null
            }

            if (cls != null) {
                obj = AppBridgeHolder.bridge?.gson?.fromJson(jsonElement, cls)
            }
        }

        return RatingSnippetItemData(ratingType = typeStr, ratingData = obj)
    }
}
