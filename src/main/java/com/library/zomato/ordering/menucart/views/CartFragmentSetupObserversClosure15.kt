/*
 * Shows a popup of cart bill items when popup data is observed, using the bill popup builder when
 * showBoldRightText is set and the order items builder otherwise.
 */
package com.library.zomato.ordering.menucart.views

import app.cartbill.CartBillPopupDialog
import app.dialog2.OrderItemsDialog
import app.menucart.listeners.DialogDismissListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import dialog.listeners.ZCustomDialog

class CartFragmentSetupObserversClosure15 (val fragment: CartFragment) : Function1<CartBillItemPopupData, Unit> {
    override fun invoke(cancellationData: CartBillItemPopupData) {
        val builder: ZCustomDialog.Builder
        if (cancellationData.showBoldRightText) {
            builder = CartBillPopupDialog.Builder(fragment.activity)
            builder.popUpItems = cancellationData.popUpItems
        } else {
            builder = OrderItemsDialog.OrderItemsDialogBuilder(fragment.activity).apply {
                orderItems = cancellationData.popUpItems
            }
        }
        // Title, close button and dismiss listener are set through the shared ZCustomDialog
        // builder type, so both dialog kinds get them alike.
        builder.titleText = cancellationData.title
        builder.setPositiveButton(R.string.ordersdk_close)
        builder.listener = DialogDismissListener()
        // Cancelable is turned off on the shown dialog, so back presses and outside taps do not
        // dismiss it.
        builder.show().setCancelable(false)
    }
}
