/*
 * Gives the divider decoration a color for each position, using the bgColor of items that
 * implement BackgroundColorItem.
 */
package app.crystal.listeners

import com.library.zomato.ordering.crystalrevolution.view.CrystalBottomSheetFragment
import com.zomato.ui.lib.utils.getColorFromData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration

class CrystalBottomSheetColorProvider(val fragment: CrystalBottomSheetFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        with(fragment.adapter?.getItemOrNull(position) as? BackgroundColorItem) {
            val bgColor = this?.bgColor
            // Returns null when there is no item, the item is not a BackgroundColorItem, it has no
            // bgColor, or the fragment has no context.
            return if (bgColor != null && fragment.context != null) {
                fragment.context?.getColorFromData(bgColor)
            } else null
        }
    }
}
