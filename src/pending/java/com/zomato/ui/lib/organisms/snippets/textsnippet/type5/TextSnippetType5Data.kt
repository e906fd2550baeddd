package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import common.ui.kit.atom.base.data.interfaces.BackgroundColorItem
import common.core.util.rv.spacing.helpers.ListUtils
import java.io.Serializable

data class TextSnippetType5Data(
    @Expose @SerializedName("title")
    val titleData: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle1Data: TextData?,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null
) : Serializable, SpacingConfigurationHolder, BackgroundColorItem {

    /**
     * Spacing values are computed on each read from spacingConfiguration, so changing it later
     * changes what these return.
     */
    override val bottomSpacing: Int
        get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing: Int
        get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing: Int
        get() = ListUtils.getRightSpacing(this)

    override val topSpacing: Int
        get() = ListUtils.getTopSpacing(this)
}
