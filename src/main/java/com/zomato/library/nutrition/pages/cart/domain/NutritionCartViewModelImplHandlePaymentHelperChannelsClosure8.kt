/*
 * Drains the payment helper's action-item channel until it closes. Each item goes to the view
 * model's handleActionItemData, and only then is Idle sent on the payment step channel, so every
 * handled action is followed by an idle step.
 */
package com.zomato.library.nutrition.pages.cart.domain

import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure8(private val viewModel: NutritionCartViewModelImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentHelper.getActionItemDataChannel().consumeEach { data ->
            viewModel.handleActionItemData(data)
            viewModel.paymentStepChannel.send(PaymentProcessStepData.Idle)
        }
    }
}
