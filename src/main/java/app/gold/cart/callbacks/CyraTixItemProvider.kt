/*
 * Lets the span-config grid layout manager look up an item by position, returning whatever the
 * fragment adapter's getItemOrNull gives for the current list.
 */
package app.gold.cart.callbacks

import com.application.zomato.gold.newgold.cart.views.CyraTixFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class CyraTixItemProvider(val fragment: CyraTixFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        fragment.apply {
            return getAdapter().getItemOrNull(position)
        }
    }
}
