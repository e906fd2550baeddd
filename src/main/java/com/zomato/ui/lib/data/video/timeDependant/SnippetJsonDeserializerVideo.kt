/*
 * Gson adapter that builds VideoSnippetResponseDataWrapper in two passes. First it parses the
 * layout config, then it picks a type token from the config's snippet type, then it parses the
 * payload with that token. Both parses go through the Gson held by AppBridgeHolder, so both
 * results are null while that bridge or its gson is null. An unknown snippet type gives a wrapper
 * with a null payload rather than an error.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import app.core.state.AppBridgeHolder
import app.ui.snippet.json.sections.SnippetItemListToken
import java.lang.reflect.Type

class SnippetJsonDeserializerVideo : JsonDeserializer<VideoSnippetResponseDataWrapper?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): VideoSnippetResponseDataWrapper {
        val jsonObject = json?.asJsonObject
        val data: LayoutData? = AppBridgeHolder.bridge?.gson?.fromJson(jsonObject?.get(VideoSnippetResponseDataWrapper.LAYOUT_DATA_KEY), LayoutData::class.java)
        val dataObject = json?.asJsonObject

        // Only "image_text_snippet_type_10" maps to a token; a null layout or any other type
        // leaves the token null.
        val token = data?.snippetType?.let { snippetType ->
            when (snippetType) {
                "image_text_snippet_type_10" -> {
                    SnippetItemListToken().type
                }
                else -> {
                    null
                }
            }
        }

        // Snippet payload sits under "data", falling back to a key named after the snippet type
        val fields = if (token != null) {
            AppBridgeHolder.bridge?.gson?.fromJson<Any>(
                (dataObject?.get(VideoSnippetResponseDataWrapper.DATA_KEY)) ?: (dataObject?.get(data.snippetType)),
                token
            )
        } else null

        // A wrapper is returned even when json is null, with both fields null.
        return VideoSnippetResponseDataWrapper(data, fields)
    }
}
