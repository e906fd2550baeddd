package com.zomato.library.nutrition.pages.cart.domain

import com.library.zomato.ordering.dine.DineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Collects the payment helper's retry signals and turns each into a retry overlay; the scope
 * argument is never used.
 */
class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure(
    private val viewModel: NutritionCartViewModelImpl
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the channel closes, and consumeEach cancels the channel if collection stops.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Every signal shows the retry overlay, whose action retries through the view model
        viewModel.paymentHelper.showRetryOverlayChannel().consumeEach {
            viewModel.overlayLiveData.postValue(DineUtils.getRetryOverlayData { viewModel.retry() })
        }
    }
}
