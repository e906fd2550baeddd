package com.application.zomato.newRestaurant.curators

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Int.MIN_VALUE appears to mark a side left unset; only the bottom gets the page-side spacing.
 */
class RestaurantSectionItemsCuratorCompanionCurateSnippetResponseTypeIndependentClosure4x1x2 : SpacingConfiguration {

    override fun getTopSpacing(): Int = Int.MIN_VALUE

    override fun getLeftSpacing(): Int = Int.MIN_VALUE

    override fun getRightSpacing(): Int = Int.MIN_VALUE

    override fun getBottomSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
