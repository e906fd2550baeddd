/*
 * Tag row built for type ITEM_TYPE_TEXT_TAGS, with a title, a list of tags and a param_key string.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import app.bookmarks.collection.json.NextPageBookmarkCollectionItem
import java.io.Serializable

data class NextPageBookmarkTagsItem(
   @Expose @SerializedName("type")
   override val type: String?,
   @Expose @SerializedName("param_key")
   val key: String?,
   @Expose @SerializedName("title")
   val title: TextData?,
   @Expose @SerializedName("items")
   val items: List<BookmarkTag>): NextPageBookmarkCollectionItem, Serializable
