/*
 * Handles the buttons of the dialog shown when a cart payment method is not applicable. The
 * negative button asks the cart view model to move on to changing the payment method, and either
 * button closes the dialog afterwards.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartFragment
import dialog.listeners.ZCustomDialog

class PaymentDialogListener (private val cartFragment: CartFragment, private val dialogData: CartPaymentMethodNotApplicableDialogData) : ZCustomDialog.ButtonListener {

    /**
     * Applies the method suggested by the dialog and recalculates the cart with it; with no suggested
     * method only the dialog closes.
     */
    override fun onPositiveClicked(zCustomDialog: ZCustomDialog) {
        dialogData.paymentMethodModel?.let { paymentMethod ->
            cartFragment.cartViewModel?.run {
                // The suggested instrument is stored before calculateCart so the recalculation
                // uses it; a null view model skips both steps.
                cartRepo.paymentDataProvider.setPaymentInstrument(paymentMethod)
                cartRepo.calculateCart()
            }
        }
        zCustomDialog.dismiss()
    }

    override fun onNegativeClicked(zCustomDialog: ZCustomDialog) {
        cartFragment.cartViewModel?.handleNextAction(NextActionType.CHANGE_PAYMENT)
        zCustomDialog.dismiss()
    }

}
