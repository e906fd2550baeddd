package app.ordering.library.base.menucart.fragment

import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

/**
 * Gives the cart's grid the item at a position, from which it reads each row's span.
 */
class CartSpanLayoutConfigProvider(private val fragment: CartFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItem(position: Int): Any? = fragment.adapter.getItemOrNull(position)
}
