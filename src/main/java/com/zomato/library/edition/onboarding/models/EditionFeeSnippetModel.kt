/*
 * Describes a fee row drawn as a box with its own stroke and background colors, split into a left
 * and a right EditionFeeSectionModel, each with a title, price and discount. Like the container
 * model, it is a list-row snippet whose four spacing getters hand this instance to ListUtils on
 * every read.
 */
package com.zomato.library.edition.onboarding.models

import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class EditionFeeSnippetModel(
        @Expose
        @SerializedName("stroke_color")
        val strokeColor: ColorData?,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData?,
        @Expose
        @SerializedName("left_section")
        val leftSection: EditionFeeSectionModel?,
        @Expose
        @SerializedName("right_section")
        val rightSection: EditionFeeSectionModel?,
        override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    override val leftSpacing: Int
        get() = ListUtils.resolveLeftSpacing(this)
    override val rightSpacing: Int
        get() = ListUtils.resolveRightSpacing(this)
    override val topSpacing: Int
        get() = ListUtils.resolveTopSpacing(this)
    override val bottomSpacing: Int
        get() = ListUtils.resolveBottomSpacing(this)
}
