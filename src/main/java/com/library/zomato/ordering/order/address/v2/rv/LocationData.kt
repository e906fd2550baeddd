/*
 * Base for list rows whose type holds one of the ITEM_ constants, numbered 1 for the header
 * through 5 for a tag item with text.
 */
package com.library.zomato.ordering.order.address.v2.rv

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

abstract class LocationData(val type: Int) : UniversalRvData {
    companion object {
        const val ITEM_HEADER = 1
        const val ITEM_TEXT_FIELD = 2
        const val ITEM_TAG_FIELD = 3
        const val ITEM_TAG_ITEM = 4
        const val ITEM_TAG_ITEM_WITH_TEXT = 5
    }
}
