/*
 * Holds an image, title, subtitle and separator flag for a vertical snippet, with spacing derived
 * on each read through ListUtils from its own spacingConfiguration.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.common.kit.layout.spacing.util.ListUtils
import java.io.Serializable

/**
 * This model implements Serializable instead of extending BaseSnippetData. Java serialization of
 * it succeeds only if every nested type is Serializable too. shouldShowSeparator is nullable, so
 * callers choose what null means.
 */
data class EditionImageTextVerticalType2Model(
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
    @SerializedName("show_separator")
    val shouldShowSeparator: Boolean?,
    override var spacingConfiguration: SpacingConfiguration?): Serializable, UniversalRvData, SpacingConfigurationHolder {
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
