/*
 * Colours each divider from the background colour of the adapter item at the same position in the
 * fragment's list.
 */
package app.nutrition.product.ui

import app.ui.snippet.contract.decoration.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.ui.lib.utils.getColorFromData

class BackgroundColorProvider(val fragment: NutritionProductFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // Returns null when the position is out of range, the item is not a BackgroundColorItem,
        // it has no colour, or the fragment has no context.
        return (fragment.adapter.items.getOrNull(position) as? BackgroundColorItem)
            ?.bgColor?.let { fragment.context?.getColorFromData(it) }
    }
}
