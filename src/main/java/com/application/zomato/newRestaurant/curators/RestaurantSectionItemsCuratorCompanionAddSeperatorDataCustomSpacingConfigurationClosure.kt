/*
 * Spacing configuration that gives all four sides the same pixel offset, taken from the
 * separator_spacing dimension. Each getter reads the resource again on every access instead of
 * caching it.
 */
package com.application.zomato.newRestaurant.curators

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class RestaurantSectionItemsCuratorCompanionAddSeperatorDataCustomSpacingConfigurationClosure : SpacingConfiguration {
    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)

    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)
}
