/*
 * Keeps the product page in step with the cart. Each cart bus event updates stepper counts in the
 * fragment's adapter, copies the count onto the sticky type-7 text snippet, and then reloads
 * nutrition metadata. Collection runs in a child coroutine of the given scope.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import app.shared.helpers.general.extensions.misc.updateStepperCountInAdapter
import app.ui.snippet.count.ItemCount
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.commons.cartManager.NutritionCartManager
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NutritionProductFragmentConsumeNutritionCartBusEventClosure(
    private val fragment: NutritionProductFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launch lets invoke return at once; collection stops only when the scope is cancelled.
        scope.launch {
            NutritionCartManager.busEventFlow.collect {
                it.updateStepperCountInAdapter(fragment.adapter) { data, count ->
                    data as? ZTextSnippetType7Data ?: return@updateStepperCountInAdapter
                    // requireView throws if the fragment has no view when an event arrives.
                    fragment.requireView().findViewById<ZTextSnippetType7>(R.id.stickySnippet)
                        .updateStepperCount(ItemCount(count))
                }
                // Runs after every event, whether or not any snippet matched.
                fragment.loadNutritionMetaData()
            }
        }
    }
}
