package com.zomato.library.nutrition.pages.cart.view

import app.location.core.LocationController
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the location search page for every starter config sent by the view model while the sheet's activity is alive.
 */
class NutritionCartBottomSheetConsumeOpenLocationPageChannelClosure(
    private val sheet: NutritionCartBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each received config is consumed even when it is skipped, so a page request sent while
        // detached is lost.
        for (config in sheet.viewModel.getOpenLocationPageChannel()) {
            if (sheet.isAdded) {
                sheet.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    // The sheet is passed so the location page reports its result back to this
                    // fragment, under the request code the view model reads the address with (111).
                    LocationController.getInstance().startForFragment(sheet, config, 111)
                }
            }
        }
    }
}
