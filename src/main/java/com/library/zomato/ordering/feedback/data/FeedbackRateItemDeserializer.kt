/*
 * Builds a FeedbackRateItem from a JSON object by reading its "type", "post_key" and
 * "tracking_data" fields. The "type" string picks which class the value stored under that same key
 * is parsed into, and that result becomes the item's payload. The tracking list is parsed
 * separately and assigned after construction.
 */
package com.library.zomato.ordering.feedback.data

import app.core.state.AppBridgeHolder
import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.uitracking.TrackingData
import java.io.Serializable
import java.lang.reflect.Type

class FeedbackRateItemDeserializer : JsonDeserializer<FeedbackRateItem> {

    /**
     * Returns null for any key other than "emoji", "image" or "tag", and also when the bridge or
     * its Gson is absent. For example, type "tag" reads jsonObject["tag"] as TagData.
     */
    private fun deserializeJson(key: String?, jsonObject: JsonObject?): Serializable? =
        when (key) {
            "emoji" -> EmojiData::class.java
            "image" -> FeedbackImageItem::class.java
            "tag" -> TagData::class.java
            else -> null
        }.takeIf { key == "tag" || key == "emoji" || key == "image" }?.let { classType ->
            // The value stored under the key is parsed as a single object of the mapped class
            val serializedItem = jsonObject?.get(key)
            AppBridgeHolder.bridge?.gson?.fromJson(serializedItem, classType) as Serializable?
        }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedbackRateItem {
        val jsonObject = json?.asJsonObject
        val typeElement = jsonObject?.get("type")
        val userKeyElement = jsonObject?.get("post_key")
        val trackingDataItems = jsonObject?.get("tracking_data")

        // An anonymous TypeToken subclass keeps the generic List<TrackingData> type, which a plain
        // class literal would lose to erasure.
        val listType = object : TypeToken<List<TrackingData>>() {}.type
        return FeedbackRateItem(typeElement?.asString, deserializeJson(
                typeElement?.asString,
                json?.asJsonObject,
            ), userKeyElement?.asString).apply {
                trackingDataList = ResponseParser.gson.fromJson(trackingDataItems, listType)
            }
    }
}
