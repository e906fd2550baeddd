/*
 * Pairs two NitroTextViewRvData items into one list row.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData

class DualTextRvDataImpl(override val data1: NitroTextViewRvData, override val data2: NitroTextViewRvData) : IDualTextRvData {
    /**
     * Returns a colour resource id, not a colour value, with zero padding on every side.
     */
    override fun getItemBackgroundColor() = R.color.color_white
    override fun getItemBottomPadding() = 0
    override fun getItemEndPadding() = 0
    override fun getItemStartPadding() = 0
    override fun getItemTopPadding() = 0
}
