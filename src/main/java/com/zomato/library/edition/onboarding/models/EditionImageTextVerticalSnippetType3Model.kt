/*
 * Carries the JSON for one snippet with an image, title, subtitle, background colour and corner
 * radii, and Gson fills each field from its SerializedName key, leaving it null when the key is
 * absent.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.SubtitledItem

/**
 * The title and subtitle properties override members of a supertype, so code typed against
 * BaseSnippetData or SubtitledItem can read them directly.
 */
data class EditionImageTextVerticalSnippetType3Model(
    @Expose @SerializedName("image")
    val image: ImageData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("corners")
    @Expose
    val cornerRadiusModel: CornerRadiusData?

) : BaseSnippetData(), SubtitledItem, UniversalRvData
