/*
 * Orders SnackbarStates by ascending priority, so sorting puts the lowest priority value first.
 * Any other element type fails the cast.
 */
package app.cart.menu

import com.library.zomato.ordering.data.SnackbarStates

class SnackbarPriorityComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as SnackbarStates).priority, (o2 as SnackbarStates).priority)
    }
}
