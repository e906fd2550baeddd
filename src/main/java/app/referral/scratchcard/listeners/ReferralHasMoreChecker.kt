/*
 * Footer renderer provider that reports more pages only when the fragment's view model exists and
 * its hasMore flag is true.
 */
package app.referral.scratchcard.listeners

import app.home.observers.FooterRendererProvider
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment

class ReferralHasMoreChecker(val fragment: ReferralScratchCardFragment) : FooterRendererProvider() {
    override fun hasMore(): Boolean {
        return fragment.viewModel?.hasMore ?: false
    }
}
