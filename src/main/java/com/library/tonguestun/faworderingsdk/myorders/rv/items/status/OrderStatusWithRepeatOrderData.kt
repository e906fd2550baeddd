package com.library.tonguestun.faworderingsdk.myorders.rv.items.status

import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import com.zomato.ui.lib.snippets.RatingSnippetItemData

/**
 * The status row of the orders list: the status text, the order's star rating (the rating view is
 * hidden without one) shown through ratingData, and the payload handed to the listener on a tap.
 */
class OrderStatusWithRepeatOrderData(
    val status: String?,
    val rating: Int?,
    ratingSnippetItem: RatingSnippetItemData? = null,
    val payload: Any? = null
) : RecyclerViewItemTypes {
    val ratingData: RatingSnippetItemData? = ratingSnippetItem

    override fun getType(): Int = RecyclerViewItemTypes.TYPE_ORDER_STATUS_WITH_REPEAT_ORDER
}
