/*
 * Parses a timeline entry whose payload shape depends on its "type" string. The deserializer that
 * @JsonAdapter attaches reads the type and picks a target Type for title, tag or button. It then
 * parses the payload stored under the key named by that type, using the shared Gson from
 * AppBridgeHolder. Any other type leaves item null but keeps the type.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.ui.kit.core.snippet.base.items.tokens.AvailabilityResultZero
import app.ui.kit.core.snippet.base.items.tokens.RvItemData
import app.ui.kit.core.snippet.base.items.tokens.WalletViewModel
import app.core.state.AppBridgeHolder

import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(TimelineItem.TimelineItemDeserializer::class)
data class TimelineItem(
    @Expose
    @SerializedName(TYPE_KEY)
    var type: String? = null,
    var item: Any?
) : Serializable {

    class TimelineItemDeserializer : JsonDeserializer<TimelineItem> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): TimelineItem {
            var item: Any? = null
            // A null json gives an entry with both fields null, while a non-object element makes
            // asJsonObject throw.
            val jsonObject = json?.asJsonObject
            val typeJson = jsonObject?.get(TYPE_KEY)
            // Gson returns null for a missing "type" key, and a null bridge also gives null, so
            // typeStr then matches no branch.
            val typeName = AppBridgeHolder.bridge?.gson?.fromJson(typeJson, String::class.java)
            // The type is matched case-insensitively, while the item is read from the key spelled as in the JSON
            val typeStr = typeName?.toLowerCase()
            val type: Type? = when (typeStr) {
                ITEM_TYPE_TITLE -> {
                    AvailabilityResultZero().type
                }
                ITEM_TYPE_TAG -> {
                    RvItemData().type
                }
                ITEM_TYPE_BUTTON -> {
                    WalletViewModel().type
                }
                else -> null
            }
            type?.let {
                // For {"type":"Tag","Tag":{...}}, "tag" matches ITEM_TYPE_TAG and the payload is
                // read from "Tag"; a payload stored only under "tag" would leave item null.
                item = jsonObject?.get(typeName)?.let {jsonElement ->
                    AppBridgeHolder.bridge?.gson?.fromJson<Any>(jsonElement, type)
                }
            }
            return TimelineItem(
                type = typeName,
                item = item
            )
        }
    }

    companion object {
        const val ITEM_TYPE_TITLE: String = "title"
        const val ITEM_TYPE_TAG: String = "tag"
        const val ITEM_TYPE_BUTTON: String = "button"
        const val TYPE_KEY: String = "type"
    }
}
