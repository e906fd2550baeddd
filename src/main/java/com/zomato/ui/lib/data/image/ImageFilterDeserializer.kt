/*
 * Turns a JSON object into an ImageFilter by reading its "type" string and building
 * ImageFilter(type, null) for every type. A null element or a missing type yields null. So does
 * any input that makes Gson throw IllegalStateException or ClassCastException, so the caller gets
 * null rather than an error.
 */
package com.zomato.ui.lib.data.image

import app.ui.snippet.image.ImageFilter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class ImageFilterDeserializer: JsonDeserializer<Any> {

    @JvmField
    val typeKey = "type"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, ctx: JsonDeserializationContext?): Any? {
        return try {

            val jsonObject: JsonObject? = json?.asJsonObject

            // For example, {"type":"grayscale"} has no "grayscale" member, so innerObj is null and
            // the filter is still built.
            jsonObject?.get(typeKey)?.asString?.let eachType@{ type ->

                // Fails with IllegalStateException when the filter's payload is not an object
                val innerObj = jsonObject[type]?.asJsonObject

                when (type) {
                    "grayscale" -> {
                        ImageFilter(type, null)
                    }
                    else -> {
                        ImageFilter(type, null)
                    }
                }
            }
        } catch (e: IllegalStateException) {
            null
        } catch (e: ClassCastException) {
            null
        }
    }
}
