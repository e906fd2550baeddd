/*
 * Lets the grid layout manager read span settings from the fragment adapter's item at each
 * position.
 */
package edition.reward

import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanLookup(
        val fragment: EditionRewardFragment
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    /**
     * Delegates to the adapter, so it depends on the fragment's adapter already being set.
     */
    override fun getItem(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
