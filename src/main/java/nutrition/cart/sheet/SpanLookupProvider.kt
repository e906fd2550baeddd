/*
 * Lets the grid layout manager look up the row at a position from the sheet's adapter, so the span
 * layout can be chosen per item; positions without an item give null.
 */
package nutrition.cart.sheet

import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanLookupProvider(val bottomSheet: NutritionCartBottomSheet) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return bottomSheet.adapter.getItemOrNull(position)
    }
}
