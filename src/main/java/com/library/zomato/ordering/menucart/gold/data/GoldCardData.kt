/*
 * Gson model for a gold card's texts, images, button, progress bars and click action. Every field
 * is optional and defaults to null, so a card parsed from sparse JSON simply has those parts
 * unset.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

/**
 * Only bgColor is a var, so it alone can be reassigned after parsing. The grid and linear progress
 * bars are separate fields, and nothing here stops both from being set.
 */
data class GoldCardData(

    @field:Expose
    @field:SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @field:Expose
    @field:SerializedName("title")
    val titleData: TextData? = null,

    @field:Expose
    @field:SerializedName("subtitle")
    val subtitleData: TextData? = null,

    @field:Expose
    @field:SerializedName("button")
    val buttonData: ButtonData? = null,

    @field:Expose
    @field:SerializedName("left_image")
    val leftImageData: ImageData? = null,

    @field:Expose
    @field:SerializedName("right_image")
    val rightImageData: ImageData? = null,

    @field:Expose
    @field:SerializedName("progress_bar_grid")
    val gridProgressBarData: GoldGridProgressBarData? = null,

    @field:Expose
    @field:SerializedName("progress_bar_linear")
    val linearProgressBarData: GoldLinearProgressBarData? = null,

    @field:Expose
    @field:SerializedName("click_action")
    val clickAction : ActionItemData? = null
)
