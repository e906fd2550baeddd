/*
 * Predicate that ignores its argument and returns true for every input.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

object CartCreditsVHBindClosure2 : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return true
    }
}
