/*
 * This coroutine body takes each value from the view model's accordion snippet action source and
 * applies it to the fragment's adapter, one at a time, in arrival order.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.nutrition.helpers.AccordionSnippetViewActionData
import kotlinx.coroutines.CoroutineScope

class HomeListFragmentObserveAccordionSnippetViewActionChannelClosure2(private val fragment: HomeListFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loop ends only when the source stops yielding values or the coroutine stops.
        for (data in fragment.viewModel.accordionSnippetActionDataChannel) {
            AccordionSnippetViewActionData.updateAdapterItems(data, fragment.adapter)
        }
    }
}
