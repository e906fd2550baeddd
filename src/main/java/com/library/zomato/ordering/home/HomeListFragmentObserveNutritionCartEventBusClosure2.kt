/*
 * This coroutine body collects cart bus events and, for each one, refreshes the fragment's
 * nutrition cart button and then updates its adapter.
 */
package com.library.zomato.ordering.home

import app.lists.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import navigation.photos.ServiceHolder

class HomeListFragmentObserveNutritionCartEventBusClosure2(private val fragment: HomeListFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If there is no ServiceHolder instance, the chain yields null and the coroutine ends
        // without collecting anything.
        ServiceHolder.instance?.getCartBusEvents()
            ?.collect { data ->
                fragment.nutritionCartButton.handleNutritionCartBusEvent(fragment.viewModel.nutritionMetaData)
                ListUtils.handleCartBusEvent(data, fragment.adapter, null)
            }
    }
}
