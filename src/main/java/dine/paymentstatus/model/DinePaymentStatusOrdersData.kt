/*
 * Holds the index of the selected order together with the order models and the items the adapter
 * shows. buildOrderItems turns the fetched active orders into ActiveOrder rows. Each row carries a
 * DinePaymentStatusOrderData as networkData, so a click can recover its position. The row at the
 * selected index takes its title and right icon from that order's activeState.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusActiveOrders
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DinePaymentStatusOrdersData(
    var selected: Int,
    val orders: List<DinePaymentStatusOrderData>? = null,
    var adapterOrders: List<UniversalRvData>? = null
) {
    override fun toString(): String =
        "ZDinePaymentStatusActiveOrders(selected=$selected, orders=$orders, adapterOrders=$adapterOrders)"

    companion object Factory {
        fun buildOrderItems(data: DinePaymentStatusActiveOrders?, selected: Int): List<UniversalRvData> {
            val items = mutableListOf<UniversalRvData>()
            // Null orders are skipped but still use up an index, so the stored indices match
            // positions in data.orders. If the data or its order list is null, an empty list is
            // returned.
            data?.orders?.forEachIndexed { index, order ->
                order?.let {
                    // Example: with selected = 1 and three orders, only the second row uses the
                    // activeState title and icon. A selected value outside 0..2 highlights no row.
                    val isSelected = index == selected
                    DinePaymentStatusOrderData.Factory.fromActiveOrder(order, index)?.let { data ->
                        // The selected order shows its active state's title and icon
                        val item = ActiveOrder(
                            null,
                            if (isSelected) {
                                order.activeState?.title
                            } else {
                                order.title
                            },
                            null
                        )
                        item.networkData = data
                        // Rows that are not selected get a null right icon, so no icon is shown on
                        // them.
                        item.rightIcon = if (isSelected) {
                            order.activeState?.icon
                        } else {
                            null
                        }
                        items.add(item)
                    }
                }
            }
            return items
        }
    }
}
