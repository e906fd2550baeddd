/*
 * Supplies the grid layout manager with the item at each position, read from the fragment's
 * current adapter on every call.
 */
package app.nutrition.product.ui

import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class NutritionProductSpanLookup(val fragment: NutritionProductFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int) = fragment.adapter.getItem(position)
}
