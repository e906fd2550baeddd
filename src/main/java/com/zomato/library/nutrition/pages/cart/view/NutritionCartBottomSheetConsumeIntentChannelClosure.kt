package com.zomato.library.nutrition.pages.cart.view

import kotlinx.coroutines.CoroutineScope

/**
 * Starts every (intent, request code) pair sent by the view model while the sheet's activity is alive.
 */
class NutritionCartBottomSheetConsumeIntentChannelClosure(
    private val sheet: NutritionCartBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (data in sheet.viewModel.getIntentChannel()) {
            // A pair received while the sheet is detached or its activity is finishing is dropped,
            // not retried.
            if (sheet.isAdded) {
                sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    sheet.startActivityForResult(data.first, data.second)
                }
            }
        }
    }
}
