/*
 * Builds a MediaOverlay from JSON by hand. The fixed keys are parsed into their data classes with
 * ResponseParser's Gson. The media payload is chosen by the type string and is read with the app
 * bridge's Gson from the key that has the same name as that type. Tracking data is attached after
 * construction.
 */
package com.library.zomato.ordering.home.data

import app.network.ResponseParser
import app.core.state.AppBridgeHolder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.uitracking.TrackingData
import java.lang.reflect.Type

class MediaOverlayViewJsonDeserializer : JsonDeserializer<MediaOverlay> {

    /**
     * Maps a type name to a class, then parses the child whose key equals that type name. For
     * example, type "media" reads jsonObj["media"] as Media. An unknown or null type, or a missing
     * bridge or Gson, gives null.
     */
    private fun deserializeJson(jsonObj: JsonObject?, type: String?): Any? {
        val aClass: Class<out Any>? =
            when (type) {
                MediaOverlayType.media.name -> Media::class.java
                else -> null
            }
        return if (aClass != null) AppBridgeHolder.bridge?.gson?.fromJson(jsonObj?.get(type), aClass) else null
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MediaOverlay {
        val jsonObject = json?.asJsonObject
        // Handle known keys
        val gson = ResponseParser.gson
        val jsonId = jsonObject?.get(MediaOverlay.ID)
        val jsonType = jsonObject?.get(MediaOverlay.TYPE)
        val expandedData = gson.fromJson(jsonObject?.get(MediaOverlay.EXPANDED_DATA), ExpandedData::class.java)
        val collapsedData = gson.fromJson(jsonObject?.get(MediaOverlay.COLLAPSED_DATA), CollapsedData::class.java)
        val expandButtonData = gson.fromJson(jsonObject?.get(MediaOverlay.EXPAND_BUTTON), ButtonData::class.java)
        val muteButtonData = gson.fromJson(jsonObject?.get(MediaOverlay.MUTE_BUTTON), ButtonData::class.java)
        val dismissButtonData = gson.fromJson(jsonObject?.get(MediaOverlay.DISMISS_BUTTON), ButtonData::class.java)

        val trackingDataList =
            gson.fromJson(jsonObject?.get("tracking_data"), object : TypeToken<List<TrackingData>>() {}.type) as? List<TrackingData>
        // Passes the whole object, because the media child sits next to the known keys.
        val deserializeJson = deserializeJson(json?.asJsonObject, jsonType?.asString)
        return MediaOverlay(
            id = jsonId?.asString,
            type = jsonType?.asString,
            media = deserializeJson,
            collapsedData = collapsedData,
            expandedData = expandedData,
            expandButton = expandButtonData,
            dismissButton = dismissButtonData,
            muteButton = muteButtonData
        ).also {
            // Set after construction, because the constructor takes no tracking list.
            it.trackingDataList = trackingDataList
        }
    }
}
