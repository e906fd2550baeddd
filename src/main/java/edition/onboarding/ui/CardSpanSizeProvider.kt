/*
 * Lets the grid layout manager fetch the item at a position from the fragment's adapter, so span
 * sizes can be taken from the item itself.
 */
package edition.onboarding.ui

import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class CardSpanSizeProvider(val fragment: EditionOnboardingFragment) :
    SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        // Returns null for positions outside the adapter rather than throwing.
        return fragment.adapter.getItemOrNull(position)
    }

}
