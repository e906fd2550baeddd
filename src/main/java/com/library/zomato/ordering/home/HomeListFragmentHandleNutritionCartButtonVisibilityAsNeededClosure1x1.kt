/*
 * Coroutine body that refreshes the nutrition cart button from the view model's nutritionMetaData,
 * but only when the fragment says the cart should show; the scope is unused.
 */
package com.library.zomato.ordering.home

import kotlinx.coroutines.CoroutineScope

class HomeListFragmentHandleNutritionCartButtonVisibilityAsNeededClosure1x1(
    private val fragment: HomeListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.shouldShowNutritionCart()) {
            fragment.nutritionCartButton.handleNutritionCartBusEvent(fragment.viewModel.nutritionMetaData)
        }
    }
}
