package app.menu.curation

import com.library.zomato.ordering.data.OrderItem
import java.util.Comparator

class UnitCostComparator<T : OrderItem?> : Comparator<T> {
    override fun compare(orderItem1: T, orderItem2: T): Int {
        // The difference is truncated toward zero, so items whose unit costs differ by less than
        // one compare as equal, e.g. 10.4 vs 10.0 gives 0.
        val diff = orderItem1!!.unit_cost - orderItem2!!.unit_cost
        return diff.toInt()
    }

    companion object {
        /**
         * Shared stateless instance exposed as a static field for Java callers.
         */
        @JvmField
        val instance = UnitCostComparator<OrderItem>()
    }
}
