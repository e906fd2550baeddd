/*
 * Spacing configuration where top, left and right return Int.MIN_VALUE. Bottom is the page-side
 * dimension as a pixel offset, read again on each access.
 */
package com.application.zomato.newRestaurant.curators

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class RestaurantSectionItemsCuratorCompanionCurateSnippetResponseTypeIndependentClosure4x1x2 : SpacingConfiguration {

    override val topSpacing: Int get() = Int.MIN_VALUE

    override val leftSpacing: Int get() = Int.MIN_VALUE

    override val rightSpacing: Int get() = Int.MIN_VALUE

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
