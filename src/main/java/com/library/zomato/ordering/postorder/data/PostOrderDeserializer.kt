/*
 * Turns one post-order layout JSON object into a PostOrderResultData. deserialize reads the "type"
 * string and hands the object to deserializeJson. That method picks a row class from a fixed table
 * of nine type names and parses the payload with ResponseParser.gson. The payload comes from
 * "data" or, failing that, from the entry named after the type. The type string stays in the
 * result even when no class matches, so callers can see which layout came back empty.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.network.ResponseParser

import java.lang.reflect.Type

class PostOrderDeserializer : JsonDeserializer<PostOrderResultData> {
    companion object {
        const val POST_ORDER_IMAGE = "POST_ORDER_IMAGE"
        const val POST_ORDER_TEXT = "POST_ORDER_TEXT"
        const val POST_ORDER_TAGS = "POST_ORDER_TAGS"
        const val POST_ORDER_ICON_TEXT = "POST_ORDER_ICON_TEXT"
        const val POST_ORDER_IMAGE_TEXT = "POST_ORDER_IMAGE_TEXT"
        const val POST_ORDER_HEADER = "POST_ORDER_HEADER"
        const val POST_ORDER_BUTTON = "POST_ORDER_BUTTON"
        const val POST_ORDER_VALET = "POST_ORDER_VALET"
        const val POST_ORDER_TEXT_FIELD = "POST_ORDER_TEXT_FIELD"

        const val LAYOUT_TYPE_KEY = "type"
        const val LAYOUT_DATA_KEY = "data"
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PostOrderResultData {
        // The input must be a JSON object whose "type" is a primitive. A null input or a missing
        // key gives a null type.
        val type = json?.asJsonObject?.get(LAYOUT_TYPE_KEY)?.asString
        return PostOrderResultData(layoutType = type, layoutData = deserializeJson(json?.asJsonObject, type))
    }

    /**
     * An unknown or null type leaves clazz null, so no parsing runs and layoutData comes back
     * null.
     */
    private fun deserializeJson(json: JsonObject?, type: String?): UniversalRvData? {
        val clazz: Class<out UniversalRvData?>? =
            when (type) {
                POST_ORDER_IMAGE -> PostOrderImageData::class.java
                POST_ORDER_TEXT -> PostOrderTextData::class.java
                POST_ORDER_TAGS -> PostOrderTagsData::class.java
                POST_ORDER_ICON_TEXT -> PostOrderIconTextData::class.java
                POST_ORDER_IMAGE_TEXT -> PostOrderImageTextData::class.java
                POST_ORDER_HEADER -> PostOrderHeaderData::class.java
                POST_ORDER_BUTTON -> PostOrderButtonData::class.java
                POST_ORDER_VALET -> PostOrderValetData::class.java
                POST_ORDER_TEXT_FIELD -> PostOrderTexFieldData::class.java
                else -> null
            }
        // Falls back to an object keyed by the layout type when there is no "data" entry
        return clazz?.let {
            // Example: {"type":"POST_ORDER_TEXT","POST_ORDER_TEXT":{...}} parses the inner object
            // as PostOrderTextData. If neither key exists, Gson receives null and returns null.
            ResponseParser.gson.fromJson(
                json?.get(LAYOUT_DATA_KEY)?: json?.get(type),
                it
            )
        }
    }

}
