/*
 * Runs as a suspend function that reacts to payment helper events.
 */
package com.zomato.library.nutrition.pages.cart.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure5(
    private val viewModel: NutritionCartViewModelImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Calls onPaymentHelperEvent once per received element and ignores the element's value;
        // consumeEach suspends until the channel closes.
        viewModel.paymentHelper.paymentChannel().consumeEach {
            viewModel.onPaymentHelperEvent()
        }
    }
}
