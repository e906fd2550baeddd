/*
 * Supplies spacing through SpacingConfiguration where only the bottom side comes from a dimension
 * resource.
 */
package com.library.zomato.ordering.menucart.helpers

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class MenuRvListHelperCompanionConvertSnippetListToClosure1x9x1 : SpacingConfiguration {
    /**
     * Top, left and right return Int.MIN_VALUE, not a pixel offset, and never read ResourceHelper.
     */
    override val topSpacing: Int get() = Int.MIN_VALUE

    override val bottomSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    override val leftSpacing: Int get() = Int.MIN_VALUE

    override val rightSpacing: Int get() = Int.MIN_VALUE
}
