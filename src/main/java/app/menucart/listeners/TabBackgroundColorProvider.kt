/*
 * Supplies per-position background colors to a divider decoration from the tab fragment's adapter
 * items. Items that are not BackgroundColorItem, or that lack a color, give null.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.getColorFromData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import f.j.b.f.h.a.um

class TabBackgroundColorProvider(val recyclerView: ZTouchInterceptRecyclerView,val tabFragment: MenuTabFragment) : DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        val colorItem = um.K1(tabFragment.menuAdapter?.items, position)
        val bgColorItem = colorItem as? BackgroundColorItem
        val colorData = bgColorItem?.bgColor
        // Null is also returned when the recycler view has no context.
        return if (colorData != null) recyclerView.context?.getColorFromData(colorData) else null
    }
}
