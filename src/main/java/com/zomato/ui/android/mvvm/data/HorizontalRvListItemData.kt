/*
 * Base for horizontal list items that carry a mutable view-type code, which getType reports.
 */
package com.zomato.ui.android.mvvm.data

import app.list.item.Typed
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class HorizontalRvListItemData(private var dataType: Int) : Typed, Serializable, UniversalRvData {

    /**
     * Known type codes; setDataType does not check that a value is among them.
     */
    companion object {
        const val SPONSORED_RES = 1
        const val RESTAURANT = 2
        const val COLLECTION = 4
        const val BRAND = 5
        const val BANK_OFFER = 6
        const val STATUS_CARD_RESTAURANT = 7
        const val RES_PAGE_EDITORIAL_VIDEO = 8

        const val GOLDPLAN_RES = 9
        const val CTL = 10
        const val GOLD_PLAN_FAQ = 14
    }

    fun getDataType() = dataType

    fun setDataType(dataType: Int) {
        this.dataType = dataType
    }

    override fun getType(): Int = dataType

}
