package app.menu.curation

import com.library.zomato.ordering.data.OrderItem
import java.util.Comparator

// Orders by total cost, highest first.
class TotalCostComparator<T : OrderItem?> : Comparator<T> {
    override fun compare(orderItem1: T, orderItem2: T): Int {
        // compareValues gets the second item first, which reverses the order. A null item throws
        // through the !! assertion.
        return compareValues(orderItem2!!.total_cost, orderItem1!!.total_cost)
    }
}
