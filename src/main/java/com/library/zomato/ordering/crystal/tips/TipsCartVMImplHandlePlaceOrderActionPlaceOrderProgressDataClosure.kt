/*
 * Builds a no-argument callback that clears the footer on the given impl, then cancels through its
 * payment helper.
 */
package com.library.zomato.ordering.crystal.tips

class TipsCartVMImplHandlePlaceOrderActionPlaceOrderProgressDataClosure(val impl: TipsCartVMImpl) : () -> Unit {
    override fun invoke() {
        impl.clearFooter()
        impl.paymentHelper.onCancel()
    }
}
