/*
 * Gives the divider decoration a background colour for each menu adapter position, taken from
 * items that carry one.
 */
package app.menucart.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class MenuColorProvider(private val recyclerView: RecyclerView, private val fragment: MenuFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        // The value from um.K1 must be a BackgroundColorItem; anything else, including null,
        // returns no colour.
        val backgroundColorData =
            um.K1(fragment.menuAdapter?.items, position) as? BackgroundColorItem ?: return null
        backgroundColorData.bgColor?.let {
            // The colour is resolved through the view's context, so a missing bgColor or context
            // falls through to null.
            recyclerView.context?.apply { return this.getColorFromData(it) }
        }
        return null
    }
}
