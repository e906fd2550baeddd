/*
 * Applies adapter changes from the view model's RecyclerView channel until the channel closes:
 * payload updates partially rebind one position, removals delete that position, and any other
 * CartUpdate is ignored.
 */
package com.zomato.library.nutrition.pages.cart.view

import app.dine.checkout.cart.model.CartUpdate
import kotlinx.coroutines.CoroutineScope

class NutritionCartBottomSheetConsumeRvPayloadClosure(
    val sheet: NutritionCartBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (update in sheet.viewModel.rvPayloadChannel) {
            when (update) {
                is CartUpdate.PayloadUpdate -> sheet.adapter.notifyItemChanged(update.position, update.payload)
                is CartUpdate.ItemRemoved -> sheet.adapter.removeItemAt(update.position)
                else -> Unit
            }
        }
    }
}
