/*
 * Models a UI element's tracking data as read by Gson: a table name, a shared payload string and
 * per-event payloads. Gson reads event_names through EventNamesDeserializer, which fills the tap,
 * impression and served fields and puts any other key with a primitive value into a map.
 * getPayload then looks an event up by the same key, reading the fields for those three names and
 * the map for every other name.
 */
package com.zomato.ui.lib.uitracking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.lang.reflect.Type
import java.util.HashMap

data class TrackingData(
        @Expose
        @SerializedName("table_name")
        val tableName: String? = null,

        @Expose
        @SerializedName("payload")
        var commonPayload: String? = null,

        @Expose
        @SerializedName("event_names")
        val eventNames: EventNames? = null
) : Serializable {

    /**
     * With this adapter, reading EventNames ignores the annotations on its fields, and the
     * deserializer below maps the keys itself.
     */
    @JsonAdapter(EventNamesDeserializer::class)
    class EventNames(
            @Expose
            @SerializedName("tap")
            var tapPayload: String? = null,

            @Expose
            @SerializedName("impression")
            var impressionPayload: String? = null,

            @Expose
            @SerializedName("served")
            var servePayload: String? = null,

            var extraEventNames: MutableMap<String, String>? = null
    ) : Serializable {
        companion object {
            const val TAP: String = "tap"
            const val IMPRESSION: String = "impression"
            const val SERVED: String = "served"
            const val PLAY: String = "play"
            const val PAUSE: String = "pause"
            const val START: String = "start"
            const val COMPLETED: String = "completed"
            const val COPY: String = "copy"
            const val APPLY_CLICKED: String = "apply_click"
            const val PAGE_DISMISS: String = "page_dismiss"
            const val PAGE_SUCCESS: String = "page_success"
        }

        /**
         * For example, getPayload("play") returns extraEventNames["play"], or null if the map is
         * null or has no such key.
         */
        fun getPayload(type: String): String? {
            return when (type) {
                TAP -> tapPayload
                IMPRESSION -> impressionPayload
                SERVED -> servePayload
                else -> extraEventNames?.get(type)
            }
        }

    }

    class EventNamesDeserializer : JsonDeserializer<EventNames> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): EventNames {
            val jsonObject = json?.asJsonObject
            val eventNames = EventNames()
            // A null json gives an EventNames with every field null.
            jsonObject?.entrySet()?.forEach {
                when (it.key) {
                    EventNames.TAP -> eventNames.tapPayload = it.value.primitiveString()
                    EventNames.IMPRESSION -> eventNames.impressionPayload = it.value.primitiveString()
                    EventNames.SERVED -> eventNames.servePayload = it.value.primitiveString()
                    else -> {
                        it.key?.let { key ->
                            if (eventNames.extraEventNames == null)
                                // The map is created on the first other key, even if that key's
                                // value turns out not to be a primitive, so it stays null only
                                // when no such key appears.
                                eventNames.extraEventNames = HashMap()
                            it.value.primitiveString()?.let { value ->
                                eventNames.extraEventNames!!.set(key, value)
                            }
                        }
                    }
                }
            }
            return eventNames
        }

        /**
         * Objects, arrays and JSON null give null, while numbers and booleans become text; for
         * example, 5 becomes "5".
         */
        private fun JsonElement?.primitiveString(): String? =
                if (this != null && isJsonPrimitive) asString else null
    }
}
