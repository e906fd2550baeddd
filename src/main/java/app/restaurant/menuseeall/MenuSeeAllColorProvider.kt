/*
 * Gives a row decoration its background color for each position. The color comes from the
 * fragment's adapter item when that item is a BackgroundColorItem with a color and the fragment
 * has a context; otherwise the result is null.
 */
package app.restaurant.menuseeall

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.DividerItemDecoration
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.zomato.ui.lib.utils.getColorFromData
import f.j.b.f.h.a.um

class MenuSeeAllColorProvider(val fragment: MenuSeeAllFragment): DividerItemDecoration.ColorProvider {
    override fun colorForPosition(position: Int): Int? {
        val item = um.K1(fragment.adapter?.items, position) as? BackgroundColorItem
        return item?.bgColor?.let { fragment.context?.getColorFromData(it) }
    }
}
