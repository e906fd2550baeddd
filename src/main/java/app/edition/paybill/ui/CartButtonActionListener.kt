/*
 * Handles the cart button's taps on the pay-bill screen by reading the fragment's view model
 * state. A checkout tap either builds and sends a place-order request or starts the payment,
 * depending on the button state's ordinal. Before the order request is enqueued with a callback
 * that holds the repository, loading is posted to the repository's place-order data. The button
 * data passed to the constructor is not kept.
 */
package app.edition.paybill.ui

import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderRequest
import com.zomato.ui.lib.snippets.GenericCartButton
import app.edition.router.EditionDeepLinkRouter
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

class CartButtonActionListener(
    val fragment: EditionPayBillFragment,
    data: GenericCartButton.CartButtonData2,
) : GenericCartButton.CartActionListener {

    override fun onCheckoutClick() {
        // Ordinal 1 places the order; ordinals 2 and 3 start the payment.
        when (fragment.viewModel.state.cartButtonState.ordinal) {
            1 -> {
                val vm = fragment.viewModel

                val paymentMethodType = vm.state.extras.paymentInstrument?.paymentMethodType
                val paymentMethodId = vm.state.extras.paymentInstrument?.paymentMethodId
                // The request below needs both the method type and the id. If the instrument or
                // either field is missing, an error overlay is shown and nothing is sent.
                if (paymentMethodType == null || paymentMethodId == null) {
                    vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.LINDT))
                    return
                }
                // The amount is sent as its string form, and a null amount stops the flow with a
                // different error code.
                val amount = vm.state.amount?.toString()
                if (amount == null) {
                    vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.KHEER))
                    return
                }

                // The version for the pre-order request comes from state.maximumLength, or from
                // the navigator's version when that is null. Null or 0 is sent as null, so 12
                // becomes "12" and 0 is left out.
                var resVersion = vm.state.maximumLength
                if (resVersion == null) resVersion = EditionDeepLinkRouter.navigator?.version

                val instrument = vm.state.extras.paymentInstrument
                val paymentToken = if (instrument == null) {
                    vm.showErrorOverlay(EditionErrorCodes.logErrorCode(EditionErrorCodes.LINDT))
                    null
                } else {
                    // The pre-order request carries the amount (an empty string if it is null),
                    // the currency code, the version string, and the payable text as the email
                    // field.
                    val preOrder = PreOrderPaymentRequest(
                        vm.state.amount?.toString() ?: "",
                        vm.state.currencyCode,
                        if (resVersion != null && resVersion != 0) resVersion.toString() else null,
                        email = vm.state.payableText,
                    )
                    // The request is stored in the extras so the place-order observer can read it
                    // back when it creates the payment session after the order succeeds.
                    vm.state.extras.preOrderRequest = preOrder
                    // The token is null when no payment kit has been set up, and the order is
                    // still placed with that null token.
                    vm.paymentKit?.getPaymentToken(instrument, preOrder)
                }

                val repository = vm.repository
                val request = EditionPayBillPlaceOrderRequest(
                    paymentMethodType,
                    paymentMethodId,
                    amount,
                    paymentToken,
                )
                // Loading is posted before the call is enqueued, so observers of the place-order
                // data see the pending state first.
                repository.placeOrderLiveData.postValue(Resource.loading())
                repository.service.placePayBillOrder(EditionDeepLinkRouter.placeOrderUrl, request)
                    .enqueue(PayBillPlaceOrderCallback(repository))
            }

            // Starting the payment needs a live activity, so the tap is ignored when the fragment
            // is detached or its activity is finishing or destroyed.
            2, 3 -> {
                if (!fragment.isAdded) return
                val activityRef = fragment.activity ?: return
                if (activityRef.isFinishing || activityRef.isDestroyed) return

                fragment.viewModel.startPayment(activityRef)
            }

            else -> Unit
        }
    }

    /**
     * Unlike the checkout path, this only checks that an activity exists. It does not check that
     * the fragment is added or that the activity is still alive.
     */
    override fun onPaymentClick() {
        val activityRef = fragment.activity ?: return

        fragment.viewModel.startPayment(activityRef)
    }

    /**
     * Taps on a disabled checkout button are ignored.
     */
    override fun onDisabledCheckoutClick() = Unit
}
