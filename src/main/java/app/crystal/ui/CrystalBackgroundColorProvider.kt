/*
 * Gives a background colour for each adapter position of the bottom sheet, for use by a divider
 * decoration.
 */
package app.crystal.ui

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.lib.utils.getColorFromData

class CrystalBackgroundColorProvider(
    private val fragment: CrystalBottomSheetFragmentV2
) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        val item = fragment.adapter?.items?.getOrNull(position)
        val bgColor = (item as? BackgroundColorItem)?.bgColor
        val colorFromBg = bgColor?.let { fragment.context?.getColorFromData(it) }
        // An item's own resolvable background colour comes first. Otherwise the last position gets
        // grey 100 and all others white, e.g. with 5 items, position 4 is grey. With no context
        // the result is null.
        if (colorFromBg != null) return colorFromBg
        
        return if (position == fragment.adapter?.itemCount?.minus(1)) {
            fragment.context?.resources?.getColor(R.color.sushi_grey_100)
        } else {
            fragment.context?.resources?.getColor(R.color.sushi_white)
        }
    }
}
