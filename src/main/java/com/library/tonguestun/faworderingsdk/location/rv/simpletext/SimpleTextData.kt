/*
 * Row model for a recycler list that pairs a text with optional location and building ids and
 * optional display settings.
 */
package com.library.tonguestun.faworderingsdk.location.rv.simpletext

import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class SimpleTextData(val text: String, val locationId: String? = null, val buildingId: String? = null, val shouldShowSeparator: Boolean? = true,
                     val textViewType: Int = 13, val textColorType: Int = R.color.sushi_black,
                     val bottomMargin: Int? = null, val topMargin: Int? = null)
    : RecyclerViewItemTypes {
    /**
     * Always returns the same fixed constant, so every instance maps to one view type.
     */
    override fun getType(): Int {
        return 43692
    }
}
