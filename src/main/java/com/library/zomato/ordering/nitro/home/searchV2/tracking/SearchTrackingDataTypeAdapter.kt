/*
 * Builds SearchTrackingData by hand: common_payload is written back out as JSON text, and on_tap
 * and on_impression are parsed with the shared ResponseParser Gson.
 */
package com.library.zomato.ordering.nitro.home.searchV2.tracking

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SearchTrackingDataTypeAdapter : JsonDeserializer<SearchTrackingData> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): SearchTrackingData {
        val jsonObject = json?.asJsonObject
        return SearchTrackingData(
            commonPayloadRaw = ResponseParser.gson.toJson(jsonObject?.get("common_payload")),
            onTap = ResponseParser.gson.fromJson(jsonObject?.get("on_tap"),
                SearchTrackingData.TapActionSet::class.java),
            onImpression = ResponseParser.gson.fromJson(jsonObject?.get("on_impression"),
                SearchTrackingData.BaseActionSet::class.java)

        )
    }
}
