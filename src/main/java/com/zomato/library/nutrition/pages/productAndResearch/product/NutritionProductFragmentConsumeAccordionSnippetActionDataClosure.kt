/*
 * Feeds each action the view model sends over its channel into the fragment's adapter, through
 * AccordionSnippetViewActionData.updateAdapterItems, for as long as the channel delivers.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import com.library.zomato.ordering.nutrition.helpers.AccordionSnippetViewActionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionProductFragmentConsumeAccordionSnippetActionDataClosure(
    private val fragment: NutritionProductFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // consumeEach suspends this call until the channel closes, and cancels the channel when
        // the loop ends.
        fragment.viewModel.getActionChannel().consumeEach {
            AccordionSnippetViewActionData.updateAdapterItems(it, fragment.adapter)
        }
    }
}
