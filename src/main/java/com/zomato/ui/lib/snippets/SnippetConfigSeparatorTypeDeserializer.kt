/*
 * Reads a separator kind from JSON into a SnippetConfigSeparatorType whose other fields stay null,
 * whichever of the two shapes the kind arrives in.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SnippetConfigSeparatorTypeDeserializer : JsonDeserializer<SnippetConfigSeparatorType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SnippetConfigSeparatorType? {
        json?.let {
            val separatorType = if (it.isJsonObject) { // separator type is a  string in certain places and  object in others.
                // For {"type": "dashed"} the kind is "dashed"; an object without that key makes
                // get return null, so asString throws.
                it.asJsonObject.get(SnippetConfigSeparatorType.TYPE).asString
            }
            else {
                it.asString
            }
            return SnippetConfigSeparatorType(separatorType)
        }
        return null
    }

}
