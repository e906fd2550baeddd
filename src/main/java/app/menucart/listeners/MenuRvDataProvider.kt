/*
 * Lets the grid layout manager read the menu adapter's item at a position, and gives null when
 * there is no adapter or no item there.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuRvDataProvider(private val fragment: MenuFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup{

    override fun getItem(position: Int): UniversalRvData? {
        return fragment.menuAdapter?.getItemOrNull(position) as UniversalRvData?
    }
}
