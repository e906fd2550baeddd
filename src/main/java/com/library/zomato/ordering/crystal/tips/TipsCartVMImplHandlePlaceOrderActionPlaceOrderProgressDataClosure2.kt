/*
 * Provides one shared no-argument callback that does nothing when invoked.
 */
package com.library.zomato.ordering.crystal.tips

object TipsCartVMImplHandlePlaceOrderActionPlaceOrderProgressDataClosure2 : () -> Unit {
    override fun invoke() {}
}
