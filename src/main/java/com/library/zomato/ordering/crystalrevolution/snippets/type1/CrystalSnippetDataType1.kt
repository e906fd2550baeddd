/*
 * Describes one list snippet read from JSON by Gson: each property binds to a snake_case key
 * through SerializedName, and Expose keeps it when Gson reads only exposed fields. Through its
 * supertypes it acts as a recycler item, a holder of the click action and a background-colour
 * item.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippet.contract.ActionHolder
import app.ui.snippet.contract.BackgroundColorItem

/**
 * Equality, hashCode and copy cover every constructor property, so changing the var fields
 * ratingSnippet or bgColor after parsing also changes equality; only five parameters have
 * defaults, and the rest must be passed when it is built in code.
 */
data class CrystalSnippetDataType1(
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData?,
    @Expose @SerializedName("subtitle1_tag") val subtitle1Tag: TagData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData?,
    @Expose @SerializedName("rating_snippet") var ratingSnippet: RatingSnippetItemData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData?,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("footer_data") val footerData: TextSnippetType1Data? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder, BackgroundColorItem
