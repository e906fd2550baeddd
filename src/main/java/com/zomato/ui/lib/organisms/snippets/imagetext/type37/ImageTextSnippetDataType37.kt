/*
 * Holds the JSON-backed content of one image-and-text list item. Gson fills the annotated fields
 * from the keys named in @SerializedName. The item then serves a recycler list through the
 * interfaces it implements. Title, subtitle and click action are overrides, so code that handles
 * titled or clickable items reads them without knowing this type. Span layout and background
 * colour stay mutable so they can be set after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

/**
 * A plain class rather than a data class, so two instances with equal fields are not equal and
 * there is no copy(). JSON key subtitle1 feeds subtitleData and subtitle2 feeds subtitle2Data.
 */
class ImageTextSnippetDataType37(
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
        @SerializedName("image")
        val imageData: ImageData?,

        @Expose
        @SerializedName("rating")
        val ratingData: RatingData?,

        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData?,

        @Expose
        @SerializedName("id")
        val id: String?,

        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData?,

        @Expose
        @SerializedName("postback_params")
        val postbackParams: String?,

        @Expose
        @SerializedName("right_button2")
        val rightButton2: ButtonData?,

        @Expose
        @SerializedName("image_big")
        val imageBigData: ImageData?,

        override var spanLayoutConfig: SpanLayoutConfig?,
        override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, SubtitledItem, ActionHolder, BackgroundColorItem, LayoutConfigHolder {
        /**
         * Passes this item and the position to ListUtils, so the span returned for any position is
         * decided there.
         */
        override fun getItemSpan(position: Int): Int {
                return ListUtils.getItemSpan(this, position)
        }
}
