/*
 * A function object that returns a new, empty HashMap from String to Double each time it is
 * invoked.
 */
package com.library.tonguestun.faworderingsdk.menu.api

object MenuRepositoryPriceMapClosure2 : () -> HashMap<String, Double> {
    override fun invoke(): HashMap<String, Double> {
        return hashMapOf()
    }
}
