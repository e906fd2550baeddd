/*
 * Describes a gradient-backed container with corners, an optional stroke color, a margin flag and
 * nested items, all parsed by Gson from the JSON keys named in each @SerializedName. It is a
 * list-row snippet whose four spacing getters pass this instance to ListUtils on every read.
 */
package com.zomato.library.edition.onboarding.models

import com.zomato.ui.lib.utils.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class EditionContainerModel(
        @Expose
        @SerializedName("gradient")
        val backgroundGradient: EditionGradientModel?,
        @Expose
        @SerializedName("corners")
        val cornerModel: CornerRadiusData?,
        @Expose
        @SerializedName("stroke_color")
        val strokeColor: ColorData?,
        @Expose
        @SerializedName("show_margin")
        val shouldShowMargin: Boolean?,
        @Expose
        @SerializedName("items")
        val items: List<EditionOnboardingSection.TypeData>?,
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
