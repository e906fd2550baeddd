/*
 * Parses a blocker item in two steps: first the "blocker_config" object, then a sibling payload
 * whose key and class are chosen by that config's type string. The payload ends up untyped in
 * blockerData, so readers must check its runtime class.
 */
package com.library.zomato.ordering.crystalrevolution.data

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(BlockerItemData.BlockerItemDeserializer::class)
data class BlockerItemData(
    @SerializedName("blocker_config")
    @Expose
    val blockerConfig: BlockerConfigData? = null,
    val blockerData: Any? = null
) : Serializable {

    companion object {
        const val TYPE_BLOCKER = "blocker_config"
        const val TYPE_CLICK_ACTION = "click_action"
        const val TYPE_TOUR = "tour"
    }

    class BlockerItemDeserializer : JsonDeserializer<BlockerItemData> {

        private fun deserializeJson(jsonObject: JsonObject?, typeName: String?): Any? {
            // Matching ignores case, so "Tour" selects TourData; any other type, or null, gives a
            // null result.
            val type: Type? = when (typeName?.toLowerCase(Locale.ROOT)) {
                TYPE_CLICK_ACTION -> object : TypeToken<ActionItemData>() {}.type
                TYPE_TOUR -> object : TypeToken<TourData>() {}.type
                else -> null
            }
            // The payload is read from the root object under the type string exactly as given, so
            // {"blocker_config":{"type":"tour"},"tour":{...}} yields a TourData.
            return type?.let { ResponseParser.gson?.fromJson(jsonObject?.get(typeName), it) }
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): BlockerItemData {

            // Gson's asJsonObject throws if the root element is not a JSON object.
            val jsonObject = json?.asJsonObject
            val jsonObjectApi = jsonObject?.get(TYPE_BLOCKER)

            // Parsing goes through the shared ResponseParser.gson, not the passed context; if that
            // is null, both blocker and blockerData come out null.
            val blocker = ResponseParser.gson?.fromJson(jsonObjectApi,
                BlockerConfigData::class.java)

            val blockerType = blocker?.type

            return BlockerItemData(blocker,
                blockerData = deserializeJson(jsonObject, blockerType)
            )
        }
    }
}
