/*
 * Parses polymorphic media. The nested deserializer reads "media_type", picks a Gson type token
 * for image or video, and then parses the payload stored under a key named after that type. All
 * parsing goes through the shared Gson instance held by AppBridgeHolder.
 */
package com.zomato.ui.lib.data.media

import app.core.state.AppBridgeHolder
import app.ui.snippet.json.media.ImageDataToken
import app.ui.snippet.json.media.NetworkVideoDataToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(Media.MediaDataJsonDeserializer::class)
open class Media(
    @SerializedName(TYPE_KEY) @Expose var type: String? = null,
    val mediaData: Any?
) : Serializable {

    companion object {
        const val TYPE_KEY = "media_type"
        const val MEDIA_TYPE_IMAGE = "image"
        const val MEDIA_TYPE_VIDEO = "video"
    }

    class MediaDataJsonDeserializer : JsonDeserializer<Any> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any? {
            val jsonObject = json?.asJsonObject
            val mediaTypeJsonElement = jsonObject?.get(TYPE_KEY)
            // If the bridge or its gson is null, type stays null, and the result is Media(null,
            // null).
            val type = AppBridgeHolder.bridge?.gson?.fromJson(mediaTypeJsonElement, String::class.java)
            // Only the matching is done in lowercase. For example, "Image" selects ImageDataToken,
            // but the payload lookup below still uses the key "Image". Any other type keeps its
            // string and gets null mediaData.
            val typeToken: Type? = when (type?.toLowerCase()) {
                MEDIA_TYPE_IMAGE -> ImageDataToken().type
                MEDIA_TYPE_VIDEO -> NetworkVideoDataToken().type
                else -> null
            }

            // The media payload sits under a key named after the media type itself.
            return Media(
                type,
                if (typeToken != null) AppBridgeHolder.bridge?.gson?.fromJson<Any?>(jsonObject?.get(type), typeToken) else null
            )
        }
    }
}
