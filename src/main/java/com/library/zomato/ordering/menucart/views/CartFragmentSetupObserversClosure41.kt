/*
 * Shows an OrderChangedDialogFragment built from the restaurant id, name and image in the received
 * triple, unless a fragment tagged "OrderChangedDialog" is already present.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.order.OrderChangedDialogFragment
import com.zomato.commons.logging.ZCrashLogger

class CartFragmentSetupObserversClosure41(private val cartFragment: CartFragment) : Function1<Triple<Int, String?, String?>, Unit> {
    override fun invoke(it: Triple<Int, String?, String?>) {
        it.let { (resId, resName, resImage) ->
            // Show the dialog only if it is not already added
            if (cartFragment.fragmentManager?.findFragmentByTag("OrderChangedDialog") == null) {
                // Exceptions from building or showing the dialog are logged and do not propagate.
                try {
                    val manager = cartFragment.activity?.supportFragmentManager
                    val dialog = OrderChangedDialogFragment.newOrderChangedDialog(
                        resId,
                        resName,
                        resImage
                    )
                    // With no activity there is no manager, and the dialog is not shown.
                    if (manager != null) {
                        dialog.show(manager, "OrderChangedDialog")
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
        }
    }
}
