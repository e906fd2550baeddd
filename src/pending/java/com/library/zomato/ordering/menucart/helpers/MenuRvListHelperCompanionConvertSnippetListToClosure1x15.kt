package com.library.zomato.ordering.menucart.helpers

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

/**
 * Spacing for one snippet layout: mini above, micro below, page-side gutters left and right. Each
 * call resolves the dimension again, so nothing is cached here.
 */
class MenuRvListHelperCompanionConvertSnippetListToClosure1x15 : SpacingConfiguration {
    override fun getTopSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    override fun getBottomSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    override fun getLeftSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override fun getRightSpacing(): Int =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
