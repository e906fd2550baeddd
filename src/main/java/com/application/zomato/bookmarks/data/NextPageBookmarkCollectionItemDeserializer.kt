/*
 * Turns one bookmark-collection item JSON object into the concrete NextPageBookmarkCollectionItem
 * class named by its type string. It chooses the class first, then parses the same element again
 * in full with ResponseParser.gson into that class.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.bookmarks.collection.json.NextPageBookmarkCollectionItem
import app.network.ResponseParser
import java.lang.reflect.Type

class NextPageBookmarkCollectionItemDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        // A null element gives null, and a non-object element such as an array makes asJsonObject
        // throw.
        val jsonObject = json?.asJsonObject
        // A missing or JSON-null type stays null and falls to the else branch.
        val type = jsonObject?.get("type")?.takeIf { !it.isJsonNull }?.asString
        // The "type" field picks the concrete item class; unknown types give null
        val className: Class<out NextPageBookmarkCollectionItem>? = when (type) {
            "ITEM_TYPE_ACTION" -> NextPageBookmarkActionItem::class.java
            "ITEM_TYPE_TEXT_TAGS" -> NextPageBookmarkTagsItem::class.java
            "ITEM_TYPE_TEXT_INPUT" -> NextPageBookmarkInputTextItem::class.java
            "ITEM_TYPE_COLLECTION_SELECTION" -> NextPageBookmarkCollectionSelectionItem::class.java
            else -> null
        }
        return className?.let { ResponseParser.gson.fromJson(json, it) }
    }
}
