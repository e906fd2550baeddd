/*
 * Spacing configuration where left is the page-side dimension and bottom is the macro dimension,
 * both read as pixel offsets on each access. Top and right return Int.MIN_VALUE.
 */
package com.application.zomato.newRestaurant.curators

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class RestaurantSectionItemsCuratorCompanionCurateVideoHorizontalListClosure1x1x1 : SpacingConfiguration {

    override val topSpacing: Int get() = Int.MIN_VALUE

    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val rightSpacing: Int get() = Int.MIN_VALUE

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
}
