/*
 * Suspending task that waits one second, then sends an impression through the view model for each
 * recommended item in a range derived from the old and new positions. Each event carries the
 * item's absolute list index and the current list size.
 */
package com.library.zomato.ordering.menucart.viewmodels

import f.j.b.f.h.a.um
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CartFragmentViewModelSendCarOrderRecommendedItemImpressionClosure(val model: CartFragmentViewModel,
                                                                        val oldPosition: Int,
                                                                        val newPosition: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        // Returns without sending anything if the passed scope is no longer active after the
        // pause.
        if (!scope.isActive) return

        // Sends an impression for every recommended item between the two positions
        val newEndPosition = um.J3(oldPosition > newPosition, oldPosition) ?: newPosition
        val newStartPosition = um.J3(oldPosition > newPosition, newPosition) ?: oldPosition

        // Start must be non-negative and end at most the list size, which is 0 when the list is
        // null; subList treats end as exclusive.
        if (newStartPosition >= 0 &&
                newEndPosition <= (model.cartRepo.recommendedItems?.size ?: 0)) {
            // index counts from the sublist, so adding newStartPosition restores list positions:
            // start 2 and end 5 send items 2, 3 and 4.
            model.cartRepo.recommendedItems?.subList(newStartPosition, newEndPosition)?.forEachIndexed { index, cartSelectedData ->
                model.sendAtCImpressionEvent(cartSelectedData.orderItem, index + newStartPosition, model.cartRepo.recommendedItems?.size)
            }
        }
    }
}
