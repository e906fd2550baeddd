/*
 * Gives the grid layout manager the cart adapter's item at each position, using getItemOrNull on
 * the fragment's required adapter.
 */
package app.menucart.listeners

import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanSizeLookupProvider(val cartFragment: CartFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = cartFragment.requireAdapter().getItemOrNull(position)
}
