/*
 * Lets the grid layout manager look up the item at a position in the fragment's adapter. The
 * result is null when the fragment has no adapter.
 */
package app.restaurant.menuseeall

import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class MenuSeeAllSpanProvider(val fragment: MenuSeeAllFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter?.getItemOrNull(position)
    }
}
