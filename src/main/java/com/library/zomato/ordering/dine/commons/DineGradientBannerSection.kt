/*
 * Describes a banner section on a dine page: gradient background, border and separator colours, an
 * image and a button, all read from JSON by Gson.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.Identifiable
import java.io.Serializable

/**
 * The JSON key "pre_title" fills title and "title" fills subtitle, so the wire names sit one level
 * below the Kotlin names; a missing key leaves its field null.
 */
data class DineGradientBannerSection(
    @SerializedName("type") @Expose override val type: String? = null,
    @SerializedName("pre_title") @Expose val title: TextData? = null,
    @SerializedName("title") @Expose val subtitle: TextData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("separator_color") @Expose val separatorColor: ColorData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("id") @Expose override val id: String? = null
) : Serializable ,Identifiable, DinePageSection
