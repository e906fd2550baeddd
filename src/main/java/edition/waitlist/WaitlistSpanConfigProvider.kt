/*
 * Answers the grid layout manager's span lookup with the waitlist adapter's item at a position,
 * passing through the null that getItemOrNull may return.
 */
package edition.waitlist

import com.zomato.library.edition.waitlist.EditionWaitlistFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class WaitlistSpanConfigProvider(private val fragment: EditionWaitlistFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
