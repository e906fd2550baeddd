/*
 * Describes a cafe snippet's content and look: left and right icons, plain text, a styled title,
 * and background and border colours.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * The JSON key "title" fills textData while "text" fills the plain string, and leftIcon and
 * rightIcon use different icon types.
 */
data class SnippetCafeData(
        @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
        @Expose @SerializedName("right_icon") val rightIcon: FwIconData? = null,
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("title") val textData: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColorData: ColorData? = null
) : Serializable
