/*
 * Observer for a pair of resId and message. It builds a delivery-closed dialog whose first
 * argument is always 0 and shows it under the tag DeliveryClosedDialog.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import kotlin.Pair
import kotlin.jvm.internal.Lambda

class CartFragmentSetupObserversClosure42(
    val cartFragment: CartFragment
) : Lambda<Unit>(1), (Pair<Int, String>) -> Unit {

    override fun invoke(pair: Pair<Int, String>) {
        with(cartFragment) {
            val resId = pair.first
            val mesage = pair.second
            val fragment: DialogFragment = DeliveryClosedDialogFragment.newDeliveryClosedDialog(0, resId, mesage)
            val fm = activity?.supportFragmentManager
            // Without an activity, the dialog is built but never shown.
            fm?.let {
                fragment.show(it, "DeliveryClosedDialog")
            }
        }
    }
}
