/*
 * Holds the content for one variant-addition row: a title, two subtitles, stepper state, a
 * changeable cost text and an untyped extraData payload. It also carries padding defaults, which
 * the matching view applies when it binds the row.
 */
package com.zomato.library.nutrition.views.customisationVariantAdded

import com.zomato.library.nutrition.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * costText and paddingLayoutConfigData are var, so they can be changed after construction.
 * extraData is never read here and travels with the object into the Interaction callbacks.
 */
data class CustomisationVariantAdditionData(
    val title: ZTextData,
    val subtitle: ZTextData,
    val subtitle2: ZTextData,
    val stepperData: ZStepperData,
    var costText: CharSequence,
    val extraData: Any,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var paddingLayoutConfigData: LayoutConfigData =
        LayoutConfigData(
            0,
            0,
            0,
            0,
            R.dimen.sushi_spacing_loose,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_page_side
        )
) : UniversalRvData, SpacingConfigurationHolder {
    /**
     * Each spacing override only returns the inherited default, so the spacing comes from the
     * interface implementation.
     */
    override val bottomSpacing: Int get() {
        return super.bottomSpacing
    }

    override val leftSpacing: Int get() {
        return super.leftSpacing
    }

    override val rightSpacing: Int get() {
        return super.rightSpacing
    }

    override val topSpacing: Int get() {
        return super.topSpacing
    }
}
