/*
 * Describes one page of the Type1 image-text carousel: an image, a title, a subtitle, background
 * and stroke colours, corner radii and a padding flag. Gson fills each field from the JSON key
 * named in its @SerializedName.
 */
package com.zomato.library.edition.misc.models

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * Every field is nullable, so a JSON key that is missing leaves its field null. For example,
 * shouldShowPadding can be true, false or null.
 */
data class EditionImageTextCarouselSnippetType1ItemData(
    @SerializedName("image")
    @Expose override val imageData: ImageData?,

    @SerializedName("title")
    @Expose override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose override val subtitleData: TextData?,

    @SerializedName("bg_color")
    @Expose val bgColor: ColorData?,

    @SerializedName("stroke_color")
    @Expose val strokeColor: ColorData?,

    @SerializedName("corners")
    @Expose val cornerRadiusModel: CornerRadiusData?,

    @SerializedName("show_padding")
    @Expose val shouldShowPadding: Boolean?


) : BaseViewPagerItemData(), ImageHolder, SubtitledItem
