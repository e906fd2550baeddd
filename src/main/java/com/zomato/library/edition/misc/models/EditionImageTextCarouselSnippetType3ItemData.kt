/*
 * Holds the content and styling of one carousel item as Gson reads it from JSON: an image, a
 * title, a subtitle, a padding flag, background and stroke colours, and corner radii. The class
 * has no behaviour of its own.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem

/**
 * The image, subtitle and title properties override members of ImageHolder and SubtitledItem, so
 * code typed against those interfaces reads these same values. Every property is nullable and
 * stays null when its key is absent.
 */
data class EditionImageTextCarouselSnippetType3ItemData( @Expose @SerializedName("image") override val imageData: ImageData?,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
        @Expose @SerializedName("title") override val titleData: TextData?,
        @Expose @SerializedName("show_padding") val shouldShowPadding: Boolean?,
        @Expose @SerializedName("bg_color") val bgColor: ColorData?,
        @Expose @SerializedName("stroke_color") val strokeColor: ColorData?,
        @Expose @SerializedName("corners") val cornerRadiusModel: CornerRadiusData?): BaseViewPagerItemData(), ImageHolder, SubtitledItem{




}
