/*
 * Describes one page of the Type2 image-text carousel. It has the same fields as a Type1 page plus
 * a ribbon and a bottom button, and Gson fills each field from the key in its @SerializedName.
 */
package com.zomato.library.edition.misc.models

import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionRibbonModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

/**
 * All nine constructor values are nullable, so a JSON key that is absent yields null, and
 * data-class equality compares all nine values. Note that the key bottom_button fills
 * footerButton, and the key ribbon fills ribbonModel.
 */
data class EditionImageTextCarouselSnippetType2ItemData(
    @SerializedName("image")
    @Expose override val imageData: ImageData?,

    @SerializedName("subtitle")
    @Expose override val subtitleData: TextData?,

    @SerializedName("title")
    @Expose override val titleData: TextData?,

    @SerializedName("show_padding")
    @Expose val shouldShowPadding: Boolean?,

    @SerializedName("bg_color")
    @Expose val bgColor: ColorData?,

    @SerializedName("stroke_color")
    @Expose val strokeColor: ColorData?,

    @SerializedName("corners")
    @Expose val cornerRadiusModel: CornerRadiusData?,

    @SerializedName("ribbon")
    @Expose val ribbonModel: EditionRibbonModel?,

    @Expose
    @SerializedName("bottom_button")
    val footerButton: ButtonData?

) : BaseViewPagerItemData(), ImageHolder, SubtitledItem
