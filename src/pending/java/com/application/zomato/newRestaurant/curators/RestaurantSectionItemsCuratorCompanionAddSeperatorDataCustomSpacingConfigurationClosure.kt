package com.application.zomato.newRestaurant.curators

import app.utils.ResourceHelper
import com.application.zomato.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * All four sides use the same separator_spacing dimension, resolved on each call.
 */
class RestaurantSectionItemsCuratorCompanionAddSeperatorDataCustomSpacingConfigurationClosure : SpacingConfiguration {
    override fun getRightSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)

    override fun getLeftSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)

    override fun getBottomSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)

    override fun getTopSpacing(): Int = ResourceHelper.getDimensionPixelOffset(R.dimen.separator_spacing)
}
