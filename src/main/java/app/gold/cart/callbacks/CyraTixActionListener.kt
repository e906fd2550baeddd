/*
 * Handles cart button actions by reading the cart view model's current next action type. Some
 * action types only refresh the cart. Others decide whether a payment instrument is needed and
 * present. When it is, the listener either posts a timed confirmation progress for observers of
 * the view model or tracks the pay click and places the order at once. When no order can be
 * placed, only the pay click is tracked, after a message if the instrument is missing. Checkout
 * clicks refresh the cart.
 */
package app.gold.cart.callbacks

import app.gold.cart.payment.CyraTixViewModel
import app.utils.ResourceUtils
import com.application.zomato.gold.newgold.cart.viewmodels.CyraTixViewModelShowConfirmDialogAndPlaceOrderPlaceOrderProgressDataClosure
import com.application.zomato.gold.newgold.cart.viewmodels.CyraTixViewModelShowConfirmDialogAndPlaceOrderPlaceOrderProgressDataClosure2
import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZTextData
import f.j.b.f.h.a.um
import com.application.zomato.R

class CyraTixActionListener(val fragment: CyraTixFragment) :
    NewCartButton.CartButtonListener {
    override fun onNextAction(nextActionType: NextActionType, data: NewCartButton.CartButtonData?) {
        val viewModel = fragment.getCartViewModel()
        // Branches on the enum's ordinal, so reordering NextActionType changes which actions reach
        // these branches; any other ordinal does nothing.
        when (viewModel.nextActionType.ordinal) {
            10, 12 -> viewModel.refreshCart()
            17, 18 -> {
                val isAmountBlank = um.I2(viewModel.cartData.payableAmount).isBlank()
                // Stays false when the check is skipped for a blank amount, so the last branch
                // below only tracks the click and places no order.
                var canPlaceOrder = false
                // A payment instrument is required unless the amount is blank and the check is skipped
                if (!isAmountBlank || !viewModel.cartData.skipPaymentCheck) {
                    if (viewModel.cartData.paymentInstrument == null) {
                        viewModel.interaction.showMessage(ResourceUtils.getString(R.string.proceed_for_payment))
                    } else {
                        canPlaceOrder = true
                    }
                }
                // Stays empty unless the payment instrument reports a method type, and is sent as
                // it is with the pay-click event.
                var paymentMethodType = ""
                if (canPlaceOrder) {
                    // Only this action type defers the order: instead of calling placeOrder here,
                    // it posts confirmation progress built around the completion and cancel
                    // closures.
                    if (viewModel.nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER) {
                        val confirmationData = viewModel.cartData.cartButtonNetworkData?.confirmationData
                        val progressId = CyraTixViewModel.CONFIRM_PROGRESS_ID
                        val timeSeconds =
                            confirmationData?.time ?: CyraTixViewModel.DEFAULT_CONFIRMATION_TIME_SECONDS
                        // Multiplying by a Long turns seconds into milliseconds without Int
                        // overflow; for example, a time of 5 gives 5000, and a missing
                        // confirmation uses the default seconds.
                        val timeMillis = timeSeconds * 1000L
                        val title = ZTextData.Companion.create(25, confirmationData?.title)
                        val button = confirmationData?.button
                        val startColor = ColorData("green", "300")
                        val endColor = ColorData("teal", "400")
                        val onComplete =
                            CyraTixViewModelShowConfirmDialogAndPlaceOrderPlaceOrderProgressDataClosure(viewModel)
                        val onCancel = CyraTixViewModelShowConfirmDialogAndPlaceOrderPlaceOrderProgressDataClosure2
                        val progressData = DineActionProgressData(
                            progressId,
                            0,
                            timeMillis,
                            title,
                            button,
                            startColor,
                            endColor,
                            onComplete,
                            onCancel
                        )
                        // postValue can be called from any thread; observers get the value later
                        // on the main thread, and only the latest one if several are posted before
                        // delivery.
                        viewModel.progressLiveData.postValue(progressData)
                    } else {
                        val cartData = viewModel.cartData
                        val trackingDataProvider = cartData.trackingDataProvider
                        cartData.paymentInstrument?.paymentMethodType?.let { paymentMethodType = it }
                        viewModel.trackPayClicked(trackingDataProvider, paymentMethodType)
                        viewModel.interaction.placeOrder()
                    }
                } else {
                    // With no order to place, only the pay click is tracked.
                    val cartData = viewModel.cartData
                    val trackingDataProvider = cartData.trackingDataProvider
                    cartData.paymentInstrument?.paymentMethodType?.let { paymentMethodType = it }
                    viewModel.trackPayClicked(trackingDataProvider, paymentMethodType)
                }
            }
        }
    }

    /**
     * Checkout only refreshes the cart and places no order.
     */
    override fun onCheckoutClicked() {
        fragment.getCartViewModel().refreshCart()
    }
}
