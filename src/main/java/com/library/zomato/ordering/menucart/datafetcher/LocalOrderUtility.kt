/*
 * Gives read-only, computed views over a shared Order: its dishes, the first subtotal2 entry, a
 * JSON bill summary, the payable total and credit details. Every getter reads the Order each time
 * it is called, so it always reflects the latest edits made through LocalOrderMaintainer.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import app.network.ResponseParser
import app.utils.CollectionUtils
import app.shared.utils.common.helpers.extensions.ListUtils

class LocalOrderUtility(private val order: Order) {

    val dishes: ArrayList<OrderItem>? get() {
        return order.dishes
    }

    val subTotal2: OrderItem? get() {
        val subTotal2Items = order.subtotal2?.takeIf { it.isNotEmpty() }
        val subTotal2 = subTotal2Items?.let { ListUtils.getOrNull(it, 0) }
        return subTotal2
    }

    val billSummaryJson: String? get() {
        return ResponseParser.toJson(order.getAllOrderItem())
    }

    /**
     * Prefers the first alternate_total entry, then the first total entry, and falls back to 0.0.
     * For example, alternate_total [120.0] with total [150.0] gives 120.0.
     */
    val totalAmount: Double get() {
        return if (!CollectionUtils.isNullOrEmpty(order.alternate_total) && order.alternate_total[0] != null) {
            order.alternate_total[0].total_cost
        } else if (!CollectionUtils.isNullOrEmpty(order.total) && order.total[0] != null) {
            order.total[0].total_cost
        } else {
            0.0
        }
    }

    /**
     * Gives an empty string when there is no item of type "zomato_credits" or when its display
     * cost is null.
     */
    val zomatoCreditDisplayCost: String get() {
        val creditItems = order.getAllOrderItem()?.filter { it.type == "zomato_credits" }
        val zomatoCreditItem = creditItems?.let { ListUtils.getOrNull(it, 0) }
        return zomatoCreditItem?.display_cost ?: ""
    }

    /**
     * True when any item in the order has type "zomato_credits".
     */
    val isZomatoCreditAvailable: Boolean get() {
        var creditItem: Boolean

        val creditItems =
            order.getAllOrderItem()?.filter { it.type == "zomato_credits" }
        if (creditItems != null && creditItems.isNotEmpty())
            creditItem = true
        else
            creditItem = false
        return creditItem
    }

}
