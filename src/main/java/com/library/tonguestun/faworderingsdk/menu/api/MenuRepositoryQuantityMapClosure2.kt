/*
 * A function object that returns a new, empty HashMap from String to Int each time it is invoked.
 */
package com.library.tonguestun.faworderingsdk.menu.api

object MenuRepositoryQuantityMapClosure2 : () -> HashMap<String, Int> {
    override fun invoke(): HashMap<String, Int> {
        return hashMapOf()
    }
}
