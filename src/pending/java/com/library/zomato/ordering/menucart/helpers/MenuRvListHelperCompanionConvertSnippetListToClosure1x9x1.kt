package com.library.zomato.ordering.menucart.helpers

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Only the bottom edge gets a real value; the other edges return Int.MIN_VALUE.
 */
class MenuRvListHelperCompanionConvertSnippetListToClosure1x9x1 : SpacingConfiguration {
    /**
     * Int.MIN_VALUE is not a real pixel offset; it is a sentinel and must not be added to other
     * offsets.
     */
    override fun getTopSpacing() : Int = Int.MIN_VALUE

    override fun getBottomSpacing() : Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    override fun getLeftSpacing() : Int = Int.MIN_VALUE

    override fun getRightSpacing() : Int = Int.MIN_VALUE
}
