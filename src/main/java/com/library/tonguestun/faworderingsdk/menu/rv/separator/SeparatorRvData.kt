/*
 * Builds a separator row from constructor values, defaulting to separator type 5 and zero
 * paddings, with its own recycler view type id.
 */
package com.library.tonguestun.faworderingsdk.menu.rv.separator

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData

class SeparatorRvData(separatorType: Int = 5,
                      sidePadding: Int = 0,
                      bottomPadding: Int = 0,
                      topPadding: Int = 0) : SeparatorItemData(), RecyclerViewItemTypes {
    /**
     * The parameters are not properties, so they are copied here onto the fields inherited from
     * the base separator data.
     */
    init {
        this.sidePadding = sidePadding
        this.separatorType = separatorType
        this.bottomPadding = bottomPadding
        this.topPadding = topPadding
        this.separatorType = separatorType
    }

    override fun getType(): Int =
        43707
}
