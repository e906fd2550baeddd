/*
 * Models one image-and-text snippet whose fields are filled from JSON keys through Gson's
 * SerializedName and Expose annotations, with every field nullable. The item also serves as an
 * image, subtitle, action, background-colour, layout-config and toggle-button holder by overriding
 * those interfaces' properties, so shared list code can read it through any of those views. The
 * span it takes in a grid is not worked out here but handed to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.rescard.data.HasRightToggleButton
import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.LayoutConfigHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.zomato.ui.lib.utils.ListUtils

/**
 * rightToggleButton is the only parameter without a default, so Kotlin callers must pass it, even
 * if only null. spanLayoutConfig and bgColor carry no serialization annotations and are mutable,
 * unlike the rest.
 */
data class ImageTextSnippetDataType19(

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagData? = null,

    @SerializedName("right_image")
    @Expose
    val rightImageData : ImageData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData?,

    override var spanLayoutConfig: SpanLayoutConfig? = null,


    override var bgColor: ColorData? = null

) : ImageHolder, SubtitledItem, ActionHolder, BackgroundColorItem, InteractiveBaseSnippetData(), LayoutConfigHolder, UniversalRvData, HasRightToggleButton {
    /**
     * Passes this item and the position to ListUtils.getItemSpan and returns its result unchanged.
     */
    override fun getItemSpan(position: Int): Int {
        return ListUtils.getItemSpan(this, position)
    }
}
