/*
 * Describes a single image-and-text snippet for a list, with an image, a title, a subtitle, a
 * background colour, a padding flag and corners mapped from JSON keys. It adds spacing that is not
 * read from JSON. The spacing getters pass the whole object to ListUtils, which works out the four
 * edge spacings.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import com.zomato.ui.lib.utils.ListUtils

/**
 * backgroundColor is a var, so it can be reassigned after parsing; the other JSON-mapped fields
 * are read-only.
 */
data class EditionImageTextSnippetType1Data(
    @Expose
    @SerializedName("image")val imageData: ImageData?,
        @Expose @SerializedName("title") val titleData: TextData?,
        @Expose @SerializedName("subtitle") val subTitleData: TextData?,
        @Expose @SerializedName("bg_color")var backgroundColor: ColorData?,
        override var spacingConfiguration: SpacingConfiguration? = null,
        @Expose @SerializedName("show_padding") val shouldShowPadding: Boolean?,
        @Expose @SerializedName("corners") val cornerRadiusModel: CornerRadiusData?


): BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    /**
     * Each edge is recomputed by ListUtils on every read rather than stored, so a later change to
     * spacingConfiguration shows up on the next layout pass.
     */
    override val topSpacing: Int get() = ListUtils.resolveTopSpacing(this)

    override val leftSpacing: Int get() = ListUtils.resolveLeftSpacing(this)

    override val rightSpacing: Int get() = ListUtils.resolveRightSpacing(this)

    override val bottomSpacing: Int get() = ListUtils.resolveBottomSpacing(this)
}
