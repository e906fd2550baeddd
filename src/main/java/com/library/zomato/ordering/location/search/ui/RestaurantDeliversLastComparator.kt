/*
 * Comparator that puts UserAddress items without restaurant delivery ahead of those with it.
 */
package com.library.zomato.ordering.location.search.ui

import com.library.zomato.ordering.data.UserAddress

class RestaurantDeliversLastComparator<T> : Comparator<T> {

    /**
     * Booleans order false before true, so delivering addresses end up last.
     */
    override fun compare(first: T, second: T): Int =
            ((first as UserAddress).isRestaurantDelivers
                    .compareTo((second as UserAddress).isRestaurantDelivers))
}
