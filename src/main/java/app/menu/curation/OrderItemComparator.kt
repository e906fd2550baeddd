package app.menu.curation

import com.library.zomato.ordering.data.OrderItem

/**
 * Orders cart lines by unit cost, highest first (the order CartUtils.sortOrderItems gives), so
 * offers are applied to the dearest lines first.
 */
object OrderItemComparator : Comparator<OrderItem> {
    override fun compare(first: OrderItem, second: OrderItem): Int = second.unit_cost.compareTo(first.unit_cost)
}
