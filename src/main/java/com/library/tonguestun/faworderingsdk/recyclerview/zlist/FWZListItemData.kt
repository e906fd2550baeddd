/*
 * Wraps ZListItemData as a list item that reports TYPE_ZLIST_ITEM, adding a read flag, an untyped
 * payload and a secondary text type.
 */
package com.library.tonguestun.faworderingsdk.recyclerview.zlist

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.android.nitro.tablecell.ZListItemData

class FWZListItemData(
    var isRead: Boolean = true,
    val payload: Any? = null
) : ZListItemData(), RecyclerViewItemTypes {

    var secondaryDescriptionTextType: Int = 23

    override fun getType(): Int {
        return RecyclerViewItemTypes.TYPE_ZLIST_ITEM
    }
}
