/*
 * Builds AdData by hand. Each field is parsed with the app-wide Gson taken from AppBridgeHolder.
 * The three tracking lists are merged into one BaseTrackingData, and the type string decides which
 * class the nested payload is parsed into. If that Gson is null, every gson?.fromJson call yields
 * null, so the result has no button, type or data.
 */
package com.zomato.ui.lib.data.ads

import app.core.state.AppBridgeHolder
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.ads.admob.GoogleAdMobData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.uitracking.TrackingData
import java.lang.reflect.Type
import java.util.Locale

class AdDataJsonDeserializer : JsonDeserializer<AdData> {

    /**
     * Read once, when the deserializer is created; if it is null here, every field parsed below is
     * null.
     */
    val gson: Gson? = AppBridgeHolder.bridge?.gson

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AdData {

        // A null element gives a null object, so every later lookup yields null; a non-object
        // element makes asJsonObject throw.
        var jsonObj = json?.asJsonObject

        val button: ButtonData? = gson?.fromJson(jsonObj?.get(AdData.RIGHT_BUTTON), ButtonData::class.java)

        // TypeToken keeps the List<TrackingData> element type, which erasure would otherwise lose.
        val trackingData: List<TrackingData>? = gson?.fromJson(
            jsonObj?.get(AdData.TRACKING_DATA),
            object : TypeToken<List<TrackingData>>() {}.type
        )
        var cleverTapData = gson?.fromJson<List<TrackingData>>(
            jsonObj?.get(AdData.CLEVERTAP_TRACKING_DATA),
            object : TypeToken<List<TrackingData>>() {}.type
        )

        var appsFlyerData = gson?.fromJson<List<TrackingData>>(
            jsonObj?.get(AdData.APPS_FLYER_TRACKING_DATA),
            object : TypeToken<List<TrackingData>>() {}.type
        )

        val baseTrackingData = BaseTrackingData.getBaseTrackingDataObject(
            trackingData,
            cleverTapData, appsFlyerData)

        val adType = gson?.fromJson<String>(jsonObj?.get(AdData.TYPE), String::class.java)

        // The payload sits under a key equal to the type, for example
        // {"type":"google","google":{...}}.
        val data: Any? = deserializeJson(jsonObj,adType)
        return AdData(button, adType, data).apply {
            extractAndSaveBaseTrackingData(baseTrackingData)
        }
    }

    private fun deserializeJson(jsonObject: JsonObject?, type: String?) : Any? {
        // Only "google", in any letter case, maps to GoogleAdMobData; any other type or a missing
        // type returns null.
        val clazzType: Type? = when(type?.lowercase(Locale.ROOT)) {
            AdData.AD_TYPE_GOOGLE -> {
                object: TypeToken<GoogleAdMobData>() {}.type
            }
            else -> {
                null
            }
        }

        return clazzType?.let {
            // The lookup uses the type as given, not the lowercased form, so a type of "Google"
            // reads the "Google" key.
            jsonObject?.get(type)?.let {
                gson?.fromJson<Any>(it, clazzType)
            }
        }
    }
}
