/*
 * Carries a crystal snippet's left, right and background images, texts, rating and three buttons,
 * which Gson fills from the key in each SerializedName, for use as list item data and an
 * ActionHolder.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder

/**
 * The property subtitle reads the key subtitle1, not subtitle, so a rename on either side breaks
 * the mapping. Only subtitle2 and ratingSnippet have defaults, and ratingSnippet is the only var,
 * so it alone can be replaced after parsing.
 */
data class CrystalSnippetDataType2(
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData?,
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("rating_snippet")
    @Expose
    var ratingSnippet: RatingSnippetItemData?=null,
    @SerializedName("left_button")
    @Expose
    val leftButton: ButtonData?,
    @SerializedName("middle_button")
    @Expose
    val middleButton: ButtonData?,
    @SerializedName("show_button_separator")
    @Expose
    val showButtonSeparator: Boolean?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData?,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData?

):BaseSnippetData(), UniversalRvData , ActionHolder
