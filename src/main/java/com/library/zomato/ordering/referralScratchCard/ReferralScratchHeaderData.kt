/*
 * Gson model for the referral page header, mapping title, subtitle1, bottom_button and bg_image.
 */
package com.library.zomato.ordering.referralScratchCard

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Serializable, so it can travel in an Intent or a Bundle; titleData and subtitleData fulfil
 * SubtitledItem.
 */
data class ReferralScratchHeaderData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData?
): Serializable, SubtitledItem
