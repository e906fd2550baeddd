/*
 * Sorts order items by unit_cost, highest first, by swapping the operands. The companion instance
 * is one shared comparator exposed as a static field.
 */
package app.menu.curation

import com.library.zomato.ordering.data.OrderItem
import java.util.Comparator

class UnitCostDescendingComparator : Comparator<OrderItem> {
    override fun compare(o1: OrderItem, o2: OrderItem): Int {
        return o2.unit_cost.compareTo(o1.unit_cost)
    }

    companion object {
        @JvmField
        val instance = UnitCostDescendingComparator()
    }
}
