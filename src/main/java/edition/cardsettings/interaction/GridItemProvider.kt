/*
 * Lets the grid layout manager fetch the adapter item at a position, so span settings can follow
 * each item's data.
 */
package edition.cardsettings.interaction

import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class GridItemProvider(private val fragment: EditionCardSettingsFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? = fragment.adapter.getItem(position)
}
