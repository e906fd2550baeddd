/*
 * Turns a media JSON object into a Media holding its type string and a typed payload. A custom
 * Gson deserializer, bound through the class annotation, reads the media_type field and picks the
 * payload type for audio, image or video. It then parses the object found under the key named by
 * that type. Unknown or missing types still yield a Media, with null data.
 */
package com.zomato.ui.android.restaurantCarousel

import app.network.ResponseParser
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import restaurant.photo.carousel.AudioMediaDataTypeToken
import app.ui.snippet.json.media.ImageDataToken as ImageDataTypeToken
import app.ui.snippet.json.media.NetworkVideoDataToken as NetworkVideoDataTypeToken
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(Media.MediaDataJsonDeserializer::class)
open class Media(@SerializedName("media_type") @Expose var type: String? = null, val mediaData: Any?) :
    Serializable {

    companion object {
        const val TYPE_KEY = "media_type"
        const val MEDIA_TYPE_IMAGE = "image"
        const val MEDIA_TYPE_VIDEO = "video"
        const val MEDIA_TYPE_AUDIO = "audio"
    }

    internal class MediaDataJsonDeserializer : JsonDeserializer<Media> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Media {
            val jsonObject = json?.asJsonObject
            val mediaTypeJsonElement = jsonObject?.get(Media.TYPE_KEY)
            // Parses the type value through the shared Gson instance; if that instance is null the
            // type stays null and no payload is read.
            val mediaType = ResponseParser.getGson()?.fromJson<String>(mediaTypeJsonElement, String::class.java)
            // Matching ignores case, e.g. "Image" selects the image type, but the payload lookup
            // below still uses the key "Image".
            val mediaTypeToken: Type? = when(mediaType?.lowercase(Locale.ROOT)) {
                Media.MEDIA_TYPE_AUDIO -> AudioMediaDataTypeToken().getType()
                Media.MEDIA_TYPE_IMAGE -> ImageDataTypeToken().getType()
                Media.MEDIA_TYPE_VIDEO -> NetworkVideoDataTypeToken().getType()
                else -> null
            }
            var mediaData : Any? = null
            if (mediaTypeToken != null) {
                // The payload is stored under a key named after the original media type
                val mediaDataJsonElement = jsonObject?.get(mediaType)
                mediaData = ResponseParser.getGson()?.fromJson(mediaDataJsonElement, mediaTypeToken)
            }
            // Keeps the type exactly as sent, without lowercasing, so it may differ in case from
            // the constants above.
            val media = Media(mediaType, mediaData)
            return media
        }
    }
}
