/*
 * Supplies spacing through SpacingConfiguration with one page-side dimension on all four sides, so
 * each getter resolves the same resource.
 */
package com.library.zomato.ordering.menucart.helpers

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration

class MenuRvListHelperCompanionConvertSnippetListToClosure1x8x1 : SpacingConfiguration {
    /**
     * A computed getter rather than a stored value, so the pixel offset is fetched from
     * ResourceHelper on each access and none is cached here.
     */
    override val topSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val bottomSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val leftSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

    override val rightSpacing: Int get() =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
}
