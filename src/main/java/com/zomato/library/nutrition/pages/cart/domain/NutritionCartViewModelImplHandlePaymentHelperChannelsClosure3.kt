/*
 * Relays user-info requests from the payment helper: each signal reads the helper's current
 * user-info bundle and sends it onward on the view model's userInfoChannel.
 */
package com.zomato.library.nutrition.pages.cart.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure3(
    private val viewModel: NutritionCartViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentHelper.userInfoRequestChannel().consumeEach {
            // The bundle is read again for every signal, never cached.
            val extras = viewModel.paymentHelper.getUserInfoBundle()
            // Extras are forwarded together with request code 102
            viewModel.userInfoChannel.send(Pair(extras, 102))
        }
    }
}
