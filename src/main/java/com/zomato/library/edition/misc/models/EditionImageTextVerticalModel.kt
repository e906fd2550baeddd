/*
 * Describes a vertical image-and-text snippet with optional padding, background colour, corners,
 * stroke and a bottom button, parsed from JSON by Gson. Its four spacing values are not stored.
 * Each read computes them by passing the model itself to ListUtils, so they follow whatever
 * spacingConfiguration holds at that moment.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.common.kit.layout.spacing.util.ListUtils

/**
 * spacingConfiguration has no Expose or SerializedName annotation, unlike the other fields. Being
 * a var, it can be reassigned after parsing, and that changes all four spacing getters below.
 */
data class EditionImageTextVerticalModel(
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    val subTitleData: TextData?,
    @Expose
    @SerializedName("show_padding")
    val shouldShowPadding: Boolean?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose
    @SerializedName("corners")
    val cornerRadiusModel: CornerRadiusData?,
    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorData?,
    @Expose
    @SerializedName("bottom_button")
    val footerButton: ButtonData?,
    override var spacingConfiguration: SpacingConfiguration?) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * Computed on every access rather than cached, so a changed spacingConfiguration shows up here
     * at once.
     */
    override val bottomSpacing: Int get() {
        return ListUtils.getBottomSpacing(this)
    }

    override val leftSpacing: Int get() {
        return ListUtils.getLeftSpacing(this)
    }

    override val rightSpacing: Int get() {
        return ListUtils.getRightSpacing(this)
    }

    override val topSpacing: Int get() {
        return ListUtils.getTopSpacing(this)
    }
}
