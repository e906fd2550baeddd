/*
 * Item of a next-page bookmark list that implements NextPageBookmarkCollectionItem and adds a
 * title, an image and a click action to the interface's type.
 */
package com.application.zomato.bookmarks.data

import app.bookmarks.collection.json.NextPageBookmarkCollectionItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class NextPageBookmarkActionItem(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData?
) : NextPageBookmarkCollectionItem, Serializable
