/*
 * Chooses the concrete section item class from the object's "type" field, then parses the same
 * JSON again with that class's token through the Gson held by AppBridgeHolder. Non-object input, a
 * missing or unrecognized type, or a missing bridge or gson all give null, and callers must expect
 * null items.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.core.state.AppBridgeHolder
import app.ui.snippet.json.sections.MediaSectionTitleDescriptionButtonToken
import app.ui.snippet.json.sections.MediaSectionRestaurantToken
import app.ui.snippet.json.sections.StickyCtaDataToken
import java.lang.reflect.Type

class VideoTimeDependantSectionItemDeserializer : JsonDeserializer<VideoTimeDependantSectionItem?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): VideoTimeDependantSectionItem? {

        val typeToken = (json as? JsonObject)?.let { jsonObject ->
            if (jsonObject.has(VideoTimeDependantSection.TYPE)) {
                val typeJson = jsonObject[VideoTimeDependantSection.TYPE]
                // asString throws when "type" holds an object or JSON null, so such input fails
                // here instead of returning null.
                when (typeJson.asString) {
                    VideoTimeDependantSection.TYPE_TITLE_DESCRIPTION_BUTTON -> {
                        MediaSectionTitleDescriptionButtonToken().type
                    }
                    VideoTimeDependantSection.ORDER_ITEM_ACTION_ACTIVE -> {
                        StickyCtaDataToken().type
                    }
                    VideoTimeDependantSection.SIMILAR_RES_LIST -> {
                        MediaSectionRestaurantToken().type
                    }
                    else -> null
                }
            } else {
                null
            }
        }

        // Without a token the JSON is not parsed at all.
        return if (typeToken != null) {
            AppBridgeHolder.bridge?.gson?.fromJson(json, typeToken)
        } else {
            null
        }
    }
}
