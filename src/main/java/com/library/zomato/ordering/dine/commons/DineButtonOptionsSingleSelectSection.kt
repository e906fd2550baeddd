/*
 * A single-select page section. It holds a list of button options, the index of the selected one,
 * a title, a title for the loading state and a background colour.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * selectedPos is read from the selected key and may be null, so code that uses it to index options
 * must check that it is within the bounds of options.
 */
data class DineButtonOptionsSingleSelectSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("loading_title")
    @Expose
    val loadingTitle: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("options")
    @Expose
    val options: List<ButtonData>? = null,
    @SerializedName("selected")
    @Expose
    val selectedPos: Int? = null
) : DinePageSection, Serializable
