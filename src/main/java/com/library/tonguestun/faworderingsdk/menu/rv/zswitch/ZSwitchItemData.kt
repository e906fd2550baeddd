/*
 * Holds a switch row's label, mutable checked state, optional identifier and search icon flag,
 * with its own type id.
 */
package com.library.tonguestun.faworderingsdk.menu.rv.zswitch

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes

class ZSwitchItemData(val text: String, var isChecked: Boolean, val identifier: String? = null, val isSearchIconVisible:Boolean=true) : RecyclerViewItemTypes {
    override fun getType(): Int =
        43756
}
