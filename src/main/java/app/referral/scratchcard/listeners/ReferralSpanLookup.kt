/*
 * Item lookup for the span-configured grid layout manager. It returns the fragment adapter's item
 * at a position, or null when the fragment has no adapter.
 */
package app.referral.scratchcard.listeners

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ReferralSpanLookup(val fragment: ReferralScratchCardFragment) : SpanLayoutConfigGridLayoutManager.ItemLookup {

    override fun getItem(i: Int): UniversalRvData? {
        return fragment.adapter?.getItemOrNull(i) as UniversalRvData?
    }

}
