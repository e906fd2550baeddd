/*
 * Waits on the payment helper's refresh-cart channel and, for each signal, has the view model
 * refresh the cart, ignoring the signal's value.
 */
package com.zomato.library.nutrition.pages.cart.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure2(
    private val viewModel: NutritionCartViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the channel closes, one refresh per signal.
        viewModel.paymentHelper.refreshCartChannel().consumeEach {
            viewModel.refreshCart()
        }
    }
}
