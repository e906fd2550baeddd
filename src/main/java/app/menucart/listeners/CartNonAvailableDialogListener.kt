/*
 * Answers the cart's unavailable-items dialog. Either button passes the dialog data's resId, code
 * and itemsNotAvailable to handleOosDialogClick, with a flag that is true only for the positive
 * button, then dismisses the dialog.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.views.CartFragment
import dialog.listeners.ZCustomDialog

class CartNonAvailableDialogListener(val fragment: CartFragment, val data: CartNonAvailableDialogData) : ZCustomDialog.ButtonListener {
    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        // A missing button text is sent as an empty string. The dialog is dismissed even when
        // there is no view model.
        fragment.cartViewModel?.handleOosDialogClick(data.resId, data.code, data.itemsNotAvailable, false, data.negativeButtonText ?: "")
        zCustomDialog.dismiss()
    }

    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        fragment.cartViewModel?.handleOosDialogClick(data.resId, data.code, data.itemsNotAvailable, true, data.positiveButtonText ?: "")
        zCustomDialog.dismiss()
    }
}
