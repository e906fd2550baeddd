/*
 * Describes an expandable section header for the menu and cart list. It holds an id, an optional
 * ad id, title and subtitle texts, a mutable expanded flag and a map of counts. The total of that
 * map drives the count text shown on the header.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.zomato.ui.lib.data.text.TextData
import app.utils.ResourceHelper
import app.common.ui.lib.text.TextHelperUtility

interface BaseExpandableHeaderData {
    val id: String
    val categoryAdId: String?
    val title: String
    val subtitle: TextData
    var expanded: Boolean
    val subtitle2: TextData?
    val countMap: Map<String, Int>
    val linkSubtitle: TextData?
    val sectionHeaderColorConfig: SectionHeaderColorConfig?

    fun getCountText(): String {
        // Sums every value in countMap and returns an empty string when the total is 0, so
        // {"a":2,"b":3} shows "5" and an empty map shows nothing.
        return getCount(countMap).let {
            if (it == 0) {
                ""
            } else {
                it.toString()
            }
        }
    }

    companion object {
        fun getCount(countMap: Map<String, Int>): Int {
            return countMap.values.sum()
        }

        fun getNoOfItemsText(count: Int): String {
            // Only counts above 1 use the plural resource. 1, 0 and negative counts all take the
            // singular one, so 3 gives items_in_cart with "3".
            return if (count > 1) {
                TextHelperUtility.formatText(ResourceHelper.getStringWithArgs(R.string.items_in_cart, "$count"), false).toString()
            } else TextHelperUtility.formatText(ResourceHelper.getStringWithArgs(R.string.item_in_cart, "$count"), false).toString()
        }
    }
}
