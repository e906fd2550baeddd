package com.zomato.library.nutrition.commons.cartManager

import app.nutrition.cart.contracts.NutritionCartCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Implements a suspend function type, so an instance is called like a lambda, as closure(scope),
 * from a coroutine.
 */
class NutritionCartDataProviderGetTotalItemsInCartBlockingClosure(
    val counter: NutritionCartCounter
) : suspend (CoroutineScope) -> Int {

    // Counts the cart items within the counter's time limit; a timeout yields 0.
    override suspend fun invoke(scope: CoroutineScope): Int =
        try {
            // The millisecond limit is whatever getLastModifiedMillis returns; a value of zero or
            // below makes withTimeout time out at once, so the result is 0.
            withTimeout(counter.getLastModifiedMillis()) {
                counter.countCartItems()
            }
        } catch (e: TimeoutCancellationException) {
            0
        }
}
