/*
 * Gson model for the bottom block of a scratch card: text, background colour and one button. It is
 * Serializable and usable wherever a SubtitledItem is expected.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

/**
 * The subtitle comes from the JSON key subtitle1, not subtitle. Every field may be null.
 */
data class ScratchCardBottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : Serializable, SubtitledItem
