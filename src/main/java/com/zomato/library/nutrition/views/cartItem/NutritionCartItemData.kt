/*
 * Describes one nutrition cart row for a universal recycler list: optional icon, several text
 * lines, disclaimer, stepper, tag, image and background colour, plus padding and a spacing
 * configuration. The four spacing getters each hand the item itself to ListUtils rather than
 * storing values. A nested serializable class pairs a new stepper count with a subtitle3 value.
 */
package com.zomato.library.nutrition.views.cartItem

import app.common.ui.layout.spacing.util.ListUtils
import app.ui.snippet.listener.Identifiable
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Only subtitle3 and paddingLayoutConfigData are var, so they can be reassigned after
 * construction. The default padding uses page-side margins at both ends, base padding below and
 * extra padding above.
 */
data class NutritionCartItemData(
    override val id: String?,
    val icon: ZIconData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    var subtitle3: ZTextData? = null,
    val disclaimer: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val stepperData: ZStepperData? = null,
    val tagData: ZTagData? = null,
    val image: ZImageData? = null,
    val bgColor: ZColorData? = null,
    var paddingLayoutConfigData: LayoutConfigData = LayoutConfigData(
        marginEnd = R.dimen.sushi_spacing_page_side,
        marginStart = R.dimen.sushi_spacing_page_side,
        paddingBottom = R.dimen.sushi_spacing_base,
        paddingTop = R.dimen.sushi_spacing_extra
    ),
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder, Identifiable {

    /**
     * Computed on every read and never cached.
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

    /**
     * Carries just the stepper count and subtitle3, leaving every other field out.
     */
    class NutritionCartItemUpdatePayload(
        val newStepperCount: Int,
        val subtitle3: ZTextData?
    ) : Serializable
}
