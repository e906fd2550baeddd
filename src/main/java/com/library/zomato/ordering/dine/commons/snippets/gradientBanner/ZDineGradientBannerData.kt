/*
 * Builds a gradient banner list item from a network section. The section's gradient object is
 * reused and adjusted in place with an optional corner radius and border. Its texts are wrapped
 * into `ZTextData`, and the image and button are passed through unchanged. Spacing and margins use
 * fixed dimension resources, and the spacing getters read them back through `ListUtils`.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineGradientBannerSection
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.utils.ResourceHelper
import app.common.ui.layout.spacing.util.ListUtils

data class ZDineGradientBannerData (
        val id: String? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val gradientColorData: GradientColorData? = null,
        val separatorColor: ZColorData? = null,
        val imageData: ImageData? = null,
        val buttonData: ButtonData? = null,
        override val spacingConfiguration: SpacingConfiguration? = null,
        val layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    companion object {
        fun fromNetworkData(networkData: DineGradientBannerSection, addCornerRadius: Boolean): ZDineGradientBannerData {

            // `apply` returns the same instance it was called on, so the corner radius and stroke
            // are written onto the object held by `networkData`. If `gradientColorData` is null,
            // the whole block is skipped, and no border is added even when `borderColor` is set.
            val gradientColorData =  networkData.gradientColorData?.apply {
                // The corner radius is only set when the caller asks for it; otherwise
                // `cornerRadius` keeps whatever value it already had.
                if (addCornerRadius) {
                    cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_micro)
                }

                // The stroke color and width are only set together, and only when a border color
                // is present; the width is an integer pixel offset from a dimension resource.
                networkData.borderColor?.let {
                    strokeColor = ZColorData.create(it)
                    strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.border_stroke_width)
                }
            }

            return ZDineGradientBannerData(
                    id = networkData.id,
                    title = ZTextData.create(25,
                            textData = networkData.title),
                    subtitle = ZTextData.create(23,
                            textData = networkData.subtitle),
                    gradientColorData = gradientColorData,
                    separatorColor = networkData.separatorColor?.let { ZColorData.create(it) },
                    imageData = networkData.imageData,
                    buttonData = networkData.buttonData,
                    spacingConfiguration = DineUtils.getSpacingConfiguration(
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_macro),
                    layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_extra,
                            marginBottom = R.dimen.sushi_spacing_base,
                            marginStart = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_page_side
                    )
            )
        }
    }

    /**
     * These getters delegate to `ListUtils` with this instance and are recomputed on each read.
     */
    override val bottomSpacing get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing get() = ListUtils.getRightSpacing(this)

    override val topSpacing get() = ListUtils.getTopSpacing(this)
}
