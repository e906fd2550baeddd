/*
 * Lets the grid layout manager read each position's item from the fragment's switcher adapter,
 * looked up on every call rather than cached.
 */
package f.a.a.a.a.categoryswitcher

import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class CategorySwitcherSpanProvider(val fragment: CategorySwitcherMenuFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItem(position: Int): Any? {
        return fragment.switcherRvAdapter.getItem(position)
    }
}
