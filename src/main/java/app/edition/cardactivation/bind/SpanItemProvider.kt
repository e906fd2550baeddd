/*
 * Lets the span-config grid layout manager look up the adapter item at a position. It reads the
 * fragment's current adapter on each call and delegates to getItemOrNull.
 */
package app.edition.cardactivation.bind

import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(private val fragment: EditionCardActivationFragment): SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
