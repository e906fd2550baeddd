/*
 * Holds the content of a section header as parsed from JSON by Gson: title, up to three subtitles,
 * rating, icon, right image, bottom button, alignment, a pancake view and a tag. Every field is
 * nullable, and Gson leaves a field null when its key is absent.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeViewData
import com.zomato.ui.lib.snippets.RatingSnippetItemData

import java.io.Serializable

/**
 * The subtitle is read from the "subtitle" key or from "subtitle1". Title and tag have no default,
 * so code that builds one directly must pass both.
 */
data class SectionHeaderData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("alignment")
    val alignment: String? = null,
    @Expose
    @SerializedName("pancake")
    val pancakeViewData: PancakeViewData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData?
) : Serializable
