/*
 * Describes one page of the type-5 pager, read by Gson from the keys image, title, subtitle1 to
 * subtitle4, border_color2 and bg_color2.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * No parameter has a default, so this class has no no-argument constructor and Gson fills missing
 * keys with null. The key subtitle1 maps to subtitleData, while subtitle2 to subtitle4 keep their
 * numbers.
 */
data class ViewPagerSnippetType5ItemData(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData?,
    @Expose @SerializedName("border_color2") val borderColor2: ColorData?,
    @Expose @SerializedName("bg_color2") val bgColor2: ColorData?

): BaseViewPagerItemData()
