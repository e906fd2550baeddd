/*
 * Turns each payment-helper event into a call to the view model's onPaymentHelperEvent, dropping
 * the event value itself.
 */
package com.zomato.library.nutrition.pages.cart.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure4(
    private val viewModel: NutritionCartViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loop ends only when the channel closes.
        viewModel.paymentHelper.paymentHelperEventChannel().consumeEach {
            viewModel.onPaymentHelperEvent()
        }
    }
}
