/*
 * Supplies divider colours for the cart sheet's list. Each position takes its colour from the item
 * there, but only when that item carries background colour data and the sheet still has a context.
 */
package nutrition.cart.sheet

import app.ui.snippet.contract.divider.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.zomato.library.nutrition.pages.cart.view.NutritionCartBottomSheet
import com.zomato.ui.lib.utils.getColorFromData

class BgColorProvider(val bottomSheet: NutritionCartBottomSheet) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // This returns null, meaning no colour, when getItemOrNull gives no item, the item has no
        // bgColor, or the sheet has no context.
        return (bottomSheet.adapter.getItemOrNull(position) as? BackgroundColorItem)?.bgColor?.let { bgColor ->
            bottomSheet.context?.let { context -> getColorFromData(context, bgColor) }
        }

    }
}
