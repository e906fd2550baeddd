/*
 * Home list row for the search bar, carrying an optional hint and a click-state flag, with fixed
 * item type 43695.
 */
package com.library.tonguestun.faworderingsdk.home.rv.search

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class SearchItemData(val hint: String? = null, val shouldChangeStateOnSearchClick: Boolean = false) : RecyclerViewItemTypes {
    override fun getType(): Int {
        return 43695
    }
}
