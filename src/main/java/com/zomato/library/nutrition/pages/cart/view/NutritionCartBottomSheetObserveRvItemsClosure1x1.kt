/*
 * Ignores the RecyclerView it receives and only tells the observer's bottom sheet view model that
 * the items were observed.
 */
package com.zomato.library.nutrition.pages.cart.view

import androidx.recyclerview.widget.RecyclerView
import nutrition.cart.sheet.ItemListObserver

class NutritionCartBottomSheetObserveRvItemsClosure1x1(
    val observer: ItemListObserver<*>
) : (RecyclerView) -> Unit {

    override fun invoke(it: RecyclerView) {
        observer.bottomSheet.viewModel.onRvItemsObserved()
    }
}
