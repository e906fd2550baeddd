/*
 * Carries a menu header's counter name and vendor name, plus optional rating, open and serving
 * status, average wait time, status colors and tag, as one recycler view row.
 */
package com.library.tonguestun.faworderingsdk.menu.rv.menuheader

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZColorData

class MenuHeaderData(
        val name: String,
        val vendorName: String,
        val rating: RatingData? = null,
        val counterOpenStatus: String? = null,
        val servingStatusText: TextData? = null,
        val avgWaitingTime: String? = null,
        val counterStatusTextColor : ZColorData? = null,
        val counterStatusDividerBg : ColorData? = null,
        val counterTag : TagData? = null
) : RecyclerViewItemTypes {
    /**
     * This fixed type id differs from the ids returned by the item, separator and switch rows in
     * this package.
     */
    override fun getType(): Int =
        43708
}
