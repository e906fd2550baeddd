/*
 * Reads a header JSON object whose "type" string also names a nested key, parses the object under
 * that key into a class chosen by the type, and wraps both in SnippetHeaderResponseData.
 */
package com.zomato.ui.lib.utils

import app.core.state.AppBridgeHolder
import app.snippet.bglayout.SnippetHeaderResponseData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

import java.io.Serializable
import java.lang.reflect.Type

class HeaderJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val headerType1Data: JsonObject? = json?.asJsonObject
        val type = AppBridgeHolder.bridge?.gson?.fromJson(headerType1Data?.get("type"), String::class.java)

        // Only these two type strings are mapped, so any other or missing type gives a result with
        // that type and null data.
        val kClass1 = when (type) {
            "snippet_header_type_2" -> {
                SectionHeaderType4Data::class.java
            }
            "section_header_type_3" -> {
                SnippetHeaderType3::class.java
            }
            else -> null
        }

        val klass1 = kClass1?.let {
            // For example, {"type":"section_header_type_3","section_header_type_3":{...}} parses
            // the inner object as SnippetHeaderType3. If the bridge or its gson is null, the data
            // is null.
            AppBridgeHolder.bridge?.gson?.fromJson(json?.asJsonObject?.get(type), it) as Serializable?
        }

        return SnippetHeaderResponseData(type, klass1)
    }
}
