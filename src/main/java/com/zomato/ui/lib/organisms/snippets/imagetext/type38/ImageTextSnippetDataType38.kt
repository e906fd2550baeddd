/*
 * Carries the JSON-backed content of a richer image-and-text list item with up to five subtitles,
 * tags, current and previous rating snippets and an inactive flag. Gson fills the fields marked
 * @Expose from their keys. borderColor, additionalParams and shouldExpandDescription have no
 * serialized name and are set by code that builds or updates the item, and spanLayoutConfig and
 * bgColor likewise have none. The implemented interfaces let generic list code read image, title,
 * subtitle and click action without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

/**
 * As a data class, equals, hashCode and copy() cover every constructor property, including the
 * non-JSON ones, so changing borderColor or shouldExpandDescription produces an unequal item.
 * Defaults such as isInActive = false apply only when this constructor runs. If Gson creates the
 * instance without calling it, an absent key leaves that field null.
 */
data class ImageTextSnippetDataType38(
        @Expose
        @SerializedName("image")
        override val imageData: ImageData? = null,

        @Expose
        @SerializedName("title")
        override val titleData: TextData?,

        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData?,

        @Expose
        @SerializedName("subtitle2")
        val subtitle2Data: TextData?,

        @Expose
        @SerializedName("subtitle3")
        val subtitle3Data: TextData?,

        @Expose
        @SerializedName("subtitle4")
        val subtitle4Data: TextData?,

        @Expose
        @SerializedName("subtitle5")
        val subtitle5Data: TextData?,

        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null,

        @Expose
        @SerializedName("tag")
        val tagData: TagData?,

        @Expose
        @SerializedName("top_left_tag")
        val topLeftTagData: TagData? = null,

        @Expose
        @SerializedName("rating_snippet")
        val ratingData: RatingSnippetItemData?,

        @Expose
        @SerializedName("left_image")
        val leftImage: ImageData? = null,

        @Expose
        @SerializedName("is_inactive")
        val isInActive: Boolean? = false,

        @Expose
        @SerializedName("previous_rating_snippet")
        val previousRatingdata: RatingSnippetItemData?,

        override var spanLayoutConfig: SpanLayoutConfig? = null,
        override var bgColor: ColorData?,
        var borderColor: ColorData?,
        val additionalParams: Any? = null,

        @Expose
        @SerializedName("tags")
        val tags: List<TagData>? = null,
        val shouldExpandDescription: Boolean = false

) : InteractiveBaseSnippetData(), UniversalRvData, ImageHolder, SubtitledItem, ActionHolder, BackgroundColorItem, LayoutConfigHolder {
        // Passes this item and the position to ListUtils, which decides the span for that
        // position.
        override fun getItemSpan(position: Int): Int {
                return ListUtils.getItemSpan(this, position)
        }
}
