/*
 * Turns each confirmation event from the payment helper into payment confirmation data and sends
 * it on the view model's cart action channel. Events that arrive while the cart has no user
 * address are skipped.
 */
package com.zomato.library.nutrition.pages.cart.domain

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.menucart.CartButtonConfirmationData
import app.nutrition.payment.PaymentConfirmationData
import app.nutrition.payment.factory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure6(
    private val viewModel: NutritionCartViewModelImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentHelper.confirmationChannel().consumeEach { confirmationData: CartButtonConfirmationData? ->
            // Without an address there is nothing to confirm; wait for the next event.
            val address: UserAddress = viewModel.cartState.address.userAddress ?: return@consumeEach

            // The selected payment name is read when each event is handled. The trailing lambda
            // passed to create calls onPaymentFinished on the helper.
            val paymentData =
                PaymentConfirmationData.factory.create(
                    confirmationData = confirmationData,
                    paymentName = viewModel.paymentHelper.getSelectedPaymentName(),
                    address = address,
                ) { viewModel.paymentHelper.onPaymentFinished() }

            // If the channel cannot take the element yet, send suspends, and no further
            // confirmation events are handled until it resumes.
            viewModel.cartActionChannel.send(paymentData)
        }
    }
}
