/*
 * Supplies the divider decoration with a background color for each list row, taken from the
 * success fragment's adapter items.
 */
package app.lornevio.success.viewmodel

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.application.zomato.lorneVio.success.LorneVioSuccessFragment
import com.zomato.ui.lib.utils.getColorFromData

class ItemBgColorProvider(private val fragment: LorneVioSuccessFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // Returns null when the position is out of range, the item is not a BackgroundColorItem,
        // it has no bgColor, or the fragment has no context.
        return (fragment.adapter.getItems().getOrNull(position) as? BackgroundColorItem)?.bgColor?.let {
            fragment.context?.getColorFromData(it)
        }
    }
}
