package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

/**
 * Gives the menu list's layout manager the item at a position (its span config), or null when
 * the menu has no adapter or the position no item.
 */
class MenuSpanLayoutConfigProvider(private val fragment: MenuFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = fragment.menuAdapter?.getItemOrNull(position)
}
