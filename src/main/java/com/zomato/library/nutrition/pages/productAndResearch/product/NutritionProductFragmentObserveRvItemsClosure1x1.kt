/*
 * Reloads nutrition metadata each time it is invoked with a RecyclerView, launching the load in a
 * coroutine on the observer's fragment; the view passed in is not used.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import androidx.recyclerview.widget.RecyclerView
import app.nutrition.product.ui.RvItemsObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NutritionProductFragmentObserveRvItemsClosure1x1(
    private val observer: RvItemsObserver
) : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        // The empty exception handler discards any failure of the load instead of letting it
        // propagate.
        observer.fragment.launch(CoroutineExceptionHandler { _, _ -> }) {
            observer.fragment.loadNutritionMetaData()
        }
    }
}
