/*
 * Orders ZMenuItem elements by ascending price; any element of another type fails the cast with
 * ClassCastException.
 */
package app.cart.menu

import com.library.zomato.ordering.data.ZMenuItem

class ItemPriceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ZMenuItem).price, (o2 as ZMenuItem).price)
    }
}
