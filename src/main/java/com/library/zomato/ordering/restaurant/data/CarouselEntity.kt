/*
 * Represents one carousel entry whose payload class depends on its "type" string. Gson routes
 * every entry through the nested deserializer, which picks the payload class from the type and
 * stores the parsed object in the untyped data field, so callers must check type before casting
 * data.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import app.network.ResponseParser
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(CarouselEntity.CarouselEntityDeserializer::class)
class CarouselEntity : Serializable {

    @Expose
    @SerializedName("type")
    var type: String? = null
    /**
     * Has no Gson annotations, so only the deserializer fills it; it holds a NetworkVideoData, a
     * ZPhotoDetails or null.
     */
    var data: Any? = null

    companion object {
        const val TYPE = "type"
    }

    internal class CarouselEntityDeserializer : JsonDeserializer<CarouselEntity> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): CarouselEntity? {
            val carouselEntity = CarouselEntity()
            var data: Serializable? = null
            // Input that is not a JSON object returns an entity with both type and data null
            // instead of failing.
            if (json is JsonObject) {

                val jsonObject = json as JsonObject
                // A missing or null "type" leaves type null, so the entry carries no data.
                val typeJson = jsonObject.get(TYPE)
                val type = typeJson?.takeIf { !it.isJsonNull }?.asString

                carouselEntity.type = type

                if (type != null) {
                    when (type) {
                        "media" -> {
                            // For "media" the payload sits under the key named by the type itself,
                            // so {"type":"media","media":{...}} parses the inner object as video
                            // data.
                            data = ResponseParser.gson.fromJson(
                                jsonObject.get(type),
                                NetworkVideoData::class.java
                            )
                        }
                        "FAKE_REVIEW_BANNER", "clickable_photo" -> {
                            // Both of these types read the fixed "clickable_photo" key, so a
                            // "FAKE_REVIEW_BANNER" entry must put its photo there; any other type
                            // keeps its string but leaves data null.
                            data = ResponseParser.gson.fromJson(
                                jsonObject.get("clickable_photo"),
                                ZPhotoDetails::class.java
                            )
                        }
                    }
                }
            }

            carouselEntity.data = data

            return carouselEntity
        }
    }
}
