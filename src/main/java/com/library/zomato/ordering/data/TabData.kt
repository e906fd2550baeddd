/*
 * Models one tab of a tab strip whose payload shape depends on its type string. Gson sends every
 * parse of TabData through the nested deserializer. The deserializer reads the common fields one
 * by one with ResponseParser.gson, then looks up the payload under a key named after the type. The
 * payload is decoded as NewRestaurant, ZMenuInfo or ReviewApiResponseModel, and any other type
 * leaves it null. Because the payload is typed Any, callers must cast tabData according to type.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import app.network.ResponseParser
import java.io.Serializable
import java.lang.reflect.Type

/**
 * This adapter replaces reflective binding when reading. The field annotations therefore do not
 * drive parsing here.
 */
@JsonAdapter(TabData.MasterTabDataJsonDeserializer::class)
data class TabData(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("tab_top_image")
    @Expose
    var tabTopImageData: ImageData? = null,

    var tabData: Any? = null

) : Serializable {

    /**
     * Key names read by the deserializer, plus the type values it knows. The payload key is the
     * type value itself.
     */
    companion object {
        const val ID_KEY = "id"
        const val TITLE_KEY = "title"
        const val IS_SELECTED_KEY = "is_selected"
        const val TYPE_KEY = "type"
        const val TYPE_TAB_TOP_IMAGE = "tab_top_image"
        const val TAB_TYPE_RESTAURANT = "restaurant"
        const val TAB_TYPE_REVIEWS = "reviews"
        const val TAB_TYPE_MENU = "menu"
    }

    class MasterTabDataJsonDeserializer : JsonDeserializer<TabData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): TabData {

            // A null or missing element gives a null object. Every lookup is then null, and Gson
            // turns a null element into null, so a TabData with all fields null comes back instead
            // of an exception. The same happens when ResponseParser.gson is null.
            val jsonObject = json?.asJsonObject
            val idJsonElement = jsonObject?.get(ID_KEY)
            val id = ResponseParser.gson?.fromJson(idJsonElement, String::class.java)
            val titleJsonElement = jsonObject?.get(TITLE_KEY)
            val title =
                ResponseParser.gson?.fromJson(titleJsonElement, TextData::class.java)
            val isSelectedJsonElement = jsonObject?.get(IS_SELECTED_KEY)
            val isSelected =
                ResponseParser.gson?.fromJson(isSelectedJsonElement, Boolean::class.java)
            val typeJsonElement = jsonObject?.get(TYPE_KEY)
            val type =
                ResponseParser.gson?.fromJson(typeJsonElement, String::class.java)
            val topImageJsonElement = jsonObject?.get(TYPE_TAB_TOP_IMAGE)
            val topImage = ResponseParser.gson
                ?.fromJson(topImageJsonElement, ImageData::class.java)
            // Uses the raw type string, not the lowercased one, so the payload key keeps the
            // server's casing.
            val tabData = deserializeJson(jsonObject = jsonObject, type = type)

            return TabData(id, isSelected, title, type, topImage, tabData)
        }

        private fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {

            // Matching is done on the lowercased type. "Menu" and "menu" both select ZMenuInfo,
            // and an unknown value such as "photos" selects nothing.
            val typeToken: Type? = when (type?.toLowerCase()) {

                TAB_TYPE_RESTAURANT -> object : TypeToken<NewRestaurant?>() {}.type

                TAB_TYPE_MENU -> object : TypeToken<ZMenuInfo?>() {}.type

                TAB_TYPE_REVIEWS -> object : TypeToken<ReviewApiResponseModel?>() {}.type

                else -> {
                    null
                }
            }

            if (typeToken != null) {

                // Looks the payload up under the type exactly as sent. For type "Menu" the
                // ZMenuInfo payload is read from key "Menu", not "menu". If that key is absent,
                // the result is null.
                val tabDataJsonElement =
                    if (type == null) null else jsonObject?.get(type)

                return ResponseParser.gson?.fromJson<Any?>(tabDataJsonElement, typeToken)
            }

            // Unrecognised types keep their id, title and other common fields, but tabData stays
            // null.
            return null
        }
    }
}
