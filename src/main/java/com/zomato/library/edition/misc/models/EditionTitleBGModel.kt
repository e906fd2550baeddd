/*
 * Pairs a title with a background colour, read from the keys title and bg_color and left null when
 * absent.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class EditionTitleBGModel(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?
): Serializable
