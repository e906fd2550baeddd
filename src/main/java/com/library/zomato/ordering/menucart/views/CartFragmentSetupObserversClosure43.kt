/*
 * Observer for CartState that opens the order cancel dialog. It wires the dialog to
 * CancelViewConfirmLambda and CancelViewNoInternetLambda, and it passes the state's cartSnapshot
 * to both lambdas and to the dialog as its listener.
 */
package com.library.zomato.ordering.menucart.views

import app.cart.CartState
import app.menucart.listeners.OrderCancelDialog
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure43(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (CartState) -> Unit {
    override fun invoke(cancelViewData: CartState) {
        with(cartFragment) {
            // No dialog is shown unless the state carries both cancel dialog data and a source.
            if (cancelViewData.cancelDialogData != null && cancelViewData.source != null) {
                val dialogData = cancelViewData.cancelDialogData!!
                val source = cancelViewData.source!!
                val cancelTapTrackHelper = cancelViewData.cartSnapshot
                // The dialog is built from the context, so a detached fragment shows nothing.
                context?.let {
                    val dialog = OrderCancelDialog(it)
                    OrderCancelDialog.withData(
                        dialog,
                        dialogData,
                        CancelViewConfirmLambda(cartFragment, dialogData, source, cancelTapTrackHelper),
                        CancelViewNoInternetLambda(cartFragment, dialogData, source, cancelTapTrackHelper),
                        listener = cancelTapTrackHelper
                    )
                    dialog.show()
                }
            }
        }
    }
}
