/*
 * A position predicate that returns true for every position.
 */
package com.library.zomato.ordering.searchv14.filterv14

object FilterPillRecyclerManagerSetupRecyclerViewClosure1x1 : ((Int) -> Boolean) {
    override fun invoke(position: Int): Boolean = true
}
