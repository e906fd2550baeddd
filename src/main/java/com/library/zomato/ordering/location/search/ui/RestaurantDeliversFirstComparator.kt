/*
 * Comparator that puts UserAddress items with restaurant delivery ahead of those without it.
 */
package com.library.zomato.ordering.location.search.ui

import com.library.zomato.ordering.data.UserAddress

class RestaurantDeliversFirstComparator<T> : Comparator<T> {

    /**
     * Negating turns a delivering address into false, and false sorts before true.
     */
    override fun compare(first: T, second: T): Int =
            ((!(first as UserAddress).isRestaurantDelivers)
                    .compareTo(!(second as UserAddress).isRestaurantDelivers))
}
