/*
 * Supplies pixel spacing for a multiline text snippet among the snippets curated from one refund
 * page item. Side and bottom spacing are read from dimension resources, and the list's last entry
 * gets different bottom spacing.
 */
package com.application.zomato.red.screens.refundMembership.domain

import app.utils.ResourceHelper
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

/**
 * index is the snippet's position in curatedList. With three curated snippets, only index 2 equals
 * lastIndex and gets sushi_spacing_alone at the bottom; indices 0 and 1 get
 * sushi_spacing_page_side.
 */
class RefundListSpacingConfiguration(
    private val index: Int,
    private val curatedList: List<UniversalRvData>
) : SpacingConfiguration {

    override val topSpacing: Int get() {
        return Int.MIN_VALUE
    }

    override val bottomSpacing: Int get() {
        // The last item of the list gets its own bottom spacing
        return ResourceHelper.getDimensionPixelSize(
            if (index == curatedList.lastIndex) R.dimen.sushi_spacing_alone
            else R.dimen.sushi_spacing_page_side
        )
    }

    override val leftSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    }

    override val rightSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
    }

}
