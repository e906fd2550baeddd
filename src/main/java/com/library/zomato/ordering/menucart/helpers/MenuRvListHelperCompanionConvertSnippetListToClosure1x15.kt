/*
 * Supplies item spacing through SpacingConfiguration, with page-side insets on left and right and
 * separate dimension resources for top and bottom.
 */
package com.library.zomato.ordering.menucart.helpers

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class MenuRvListHelperCompanionConvertSnippetListToClosure1x15 : SpacingConfiguration {
    /**
     * Each getter is computed, with no backing field, so ResourceHelper resolves the dimension
     * again on every read.
     */
    override val topSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    override val bottomSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    override val leftSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val rightSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
