package com.library.zomato.ordering.menucart.helpers

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Uses the page-side dimension on all four edges, giving an even inset equal to the horizontal
 * page gutter.
 */
class MenuRvListHelperCompanionConvertSnippetListToClosure1x8x1 : SpacingConfiguration {
    override fun getTopSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getBottomSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getLeftSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getRightSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
