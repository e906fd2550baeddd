/*
 * Text-input row of the bookmark collection page, built by the deserializer when type is
 * ITEM_TYPE_TEXT_INPUT; it wraps one TextInputField.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.bookmarks.collection.json.NextPageBookmarkCollectionItem
import java.io.Serializable

data class NextPageBookmarkInputTextItem(
    @Expose @SerializedName("type")
    override val type: String?,
    @Expose @SerializedName("text_input")
    val textInputField: TextInputField?
) : NextPageBookmarkCollectionItem, Serializable
