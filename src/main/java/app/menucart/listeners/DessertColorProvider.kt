/*
 * Supplies per-position background colors to a divider decoration in the dessert add-on list. The
 * adapter item that um.K1 returns for the position is used only if it carries a background color,
 * which is resolved through the recycler view's context.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.DessertSuperAddOnFragment
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.utils.getColorFromData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import f.j.b.f.h.a.um

class DessertColorProvider(
    private val view: ZTouchInterceptRecyclerView,
    private val fragment: DessertSuperAddOnFragment
) : DividerItemDecoration.ColorProvider {

    override fun colorForPosition(i: Int): Int? {
        return um.K1(fragment.adapter?.items, i)?.let { item ->
            if (item is BackgroundColorItem) {
                item.bgColor?.let { bgColor ->
                    view.context?.getColorFromData(bgColor)
                }
            } else {
                // A missing item, an item that is not a BackgroundColorItem, a null color or a
                // null context all yield null.
                null
            }
        }
    }
}
