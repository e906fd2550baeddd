/*
 * A callback that takes no arguments and does nothing when invoked, for use where a () -> Unit is
 * required.
 */
package com.application.zomato.galvotro.cartpaymentsdk.views

object BottomSheetGalvotroPaymentCartShowMakePaymentCancelDialogClosure1x2 : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }

}
