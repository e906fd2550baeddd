/*
 * Reads and writes one story page as JSON through Gson. The "type" string picks the page class
 * from PAGE_TYPES, and the page object sits under a key equal to that string. Reading keeps the
 * type but leaves the page data null when the type is not listed or no object sits under its key.
 * Writing mirrors this layout.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.library.zomato.ordering.aldaNor.IZStoryPageTypeData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * One story page of a collection: its type names the page data class, and the page data sits
 * under the key named by the type.
 */
@JsonAdapter(AldaNorNetworkData.Adapter::class)
data class AldaNorNetworkData(
    val type: String? = null,
    val storyPageData: IZStoryPageTypeData? = null
) : Serializable {

    class Adapter : JsonDeserializer<AldaNorNetworkData>, JsonSerializer<AldaNorNetworkData> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AldaNorNetworkData {
            val obj = json.asJsonObject
            // An absent or non-primitive "type" yields a null type.
            val type = obj.get(TYPE)?.takeIf { it.isJsonPrimitive }?.asString
            val pageClass = PAGE_TYPES[type]
            val page = obj.get(type ?: "")
            // For {"type":"type_4"}, the type is kept and the data is null.
            val data: IZStoryPageTypeData? =
                if (pageClass != null && page != null && page.isJsonObject) context.deserialize(page, pageClass) else null
            return AldaNorNetworkData(type, data)
        }

        override fun serialize(src: AldaNorNetworkData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val obj = JsonObject()
            // With a null type nothing is written, not even the page data, so the result is an
            // empty object.
            src.type?.let {
                obj.addProperty(TYPE, it)
                if (src.storyPageData != null) obj.add(it, context.serialize(src.storyPageData))
            }
            return obj
        }
    }

    companion object {
        const val TYPE = "type"
        val PAGE_TYPES: Map<String, Class<out IZStoryPageTypeData>> = mapOf(
            "type_1" to ZStoryType1Data::class.java,
            "type_2" to ZStoryType2Data::class.java,
            "type_3" to ZStoryType3Data::class.java
        )
    }
}
