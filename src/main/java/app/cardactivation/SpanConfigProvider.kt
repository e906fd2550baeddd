/*
 * Gives the grid layout manager's item lookup the fragment adapter's item at a position, read from
 * the adapter on every call.
 */
package app.cardactivation

import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanConfigProvider(val fragment: EditionCardTrackingFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(pos: Int): Any? = fragment.adapter.getItemOrNull(pos)
}
