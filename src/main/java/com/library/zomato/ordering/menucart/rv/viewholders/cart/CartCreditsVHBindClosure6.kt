/*
 * Predicate that ignores its argument and returns false for every input.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

object CartCreditsVHBindClosure6 : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return false
    }
}
