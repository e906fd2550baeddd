/*
 * Gson model of a collection-selection row with a title, subtitle, image, postback key-value pairs
 * and a selected flag. The deserializer builds it for ITEM_TYPE_COLLECTION_SELECTION.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import app.bookmarks.collection.json.NextPageBookmarkCollectionItem
import java.io.Serializable

data class NextPageBookmarkCollectionSelectionItem(
    @Expose @SerializedName("type")
    override val type: String?,
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose @SerializedName("image")
    var imageData: ImageData? = null,
    @Expose @SerializedName("post_params")
    val postbackParams: List<KeyValuePair>?,
    @Expose @SerializedName("is_selected")
    val isSelected: Int = 0
) : BaseTrackingData(), NextPageBookmarkCollectionItem, Serializable
