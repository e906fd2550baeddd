package app.menu.curation

import com.library.zomato.ordering.data.OrderItem
import java.util.Comparator

class UnitCostComparator<T : OrderItem?> : Comparator<T> {
    override fun compare(orderItem1: T, orderItem2: T): Int {
        // Unit costs are compared directly, so items whose unit costs differ by less than
        // one are still ordered, e.g. 10.4 sorts after 10.0.
        return orderItem1!!.unit_cost.compareTo(orderItem2!!.unit_cost)
    }

    companion object {
        /**
         * Shared stateless instance exposed as a static field for Java callers.
         */
        @JvmField
        val instance = UnitCostComparator<OrderItem>()
    }
}
