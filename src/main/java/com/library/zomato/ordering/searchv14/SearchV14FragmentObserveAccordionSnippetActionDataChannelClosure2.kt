/*
 * Iterates the accordion action data from the fragment's view model and passes each item in order,
 * with the fragment's search adapter, to AccordionSnippetViewActionData.updateAdapterItems.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.nutrition.helpers.AccordionSnippetViewActionData
import kotlinx.coroutines.CoroutineScope

class SearchV14FragmentObserveAccordionSnippetActionDataChannelClosure2(private val fragment : SearchV14Fragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (viewActionData in fragment.searchViewModel.getAccordionSnippetActionDataChannel()) {
                AccordionSnippetViewActionData.updateAdapterItems(viewActionData, fragment.searchAdapter)
        }
    }
}
