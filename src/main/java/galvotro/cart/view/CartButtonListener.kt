/*
 * Routes taps on the cart button of the sheet to the view model, and picks the step by the ordinal
 * of the next action that the view model reports.
 */
package galvotro.cart.view

import android.widget.Toast
import com.application.zomato.galvotro.R
import com.application.zomato.galvotro.cartpaymentsdk.views.BottomSheetGalvotroPaymentCart
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(val cartSheet: BottomSheetGalvotroPaymentCart) : GenericCartButton.CartActionListener {

    override fun onCheckoutClick() {
        val zrpAction = cartSheet.viewModel.getNextAction()
        // Only ordinals 3, 10, 12, 17 and 18 act; with any other ordinal the checkout tap does
        // nothing.
        when (zrpAction.ordinal) {
            10, 12 -> cartSheet.viewModel.startPaymentActivity()

            // Ordinal 17 reloads the cart and ordinal 18 places the order, each only after
            // validateSelection returns true.
            17 -> {
                if (cartSheet.viewModel.validateSelection()) {
                    cartSheet.viewModel.cartView.refreshCart()
                }
            }

            18 -> {
                if (cartSheet.viewModel.validateSelection()) {
                    cartSheet.viewModel.placeOrder()
                }
            }

            3 -> {
                val orderStatus = cartSheet.viewModel.paymentState.retryCount
                var statusInt = 0
                // A status of "12" gives 12 and null gives 0. Text that is not a number, such as
                // "abc", is logged and leaves 0.
                try {
                    statusInt = cartSheet.viewModel.paymentState.status?.toInt() ?: 0
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                val orderIdStr = cartSheet.viewModel.paymentState.orderId

                // Verification starts only when a retry count is known; a null order id is passed
                // as an empty string.
                if (orderStatus != null) {
                    cartSheet.viewModel.nextActionResolver.startPhoneVerification(
                        cartSheet,
                        1899,
                        "bottom_sheet_galvotro_payment_cart",
                        orderStatus,
                        statusInt,
                        orderIdStr ?: "",
                        null
                    )
                } else {
                    // With no retry count, the tap only shows a short toast.
                    Toast.makeText(cartSheet.activity, R.string.select_country_code, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDisabledCheckoutClick() {
    }

    /**
     * A tap on the payment row always calls startPaymentActivity, whatever the next action is.
     */
    override fun onPaymentClick() {
        cartSheet.viewModel.startPaymentActivity()
    }
}
