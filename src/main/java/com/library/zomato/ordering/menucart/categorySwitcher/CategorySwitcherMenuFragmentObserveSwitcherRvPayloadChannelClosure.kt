package com.library.zomato.ordering.menucart.categorySwitcher

import com.library.zomato.ordering.dine.DineUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that streams payload lists from the presenter into the switcher list's adapter
 * until the channel closes.
 */
class CategorySwitcherMenuFragmentObserveSwitcherRvPayloadChannelClosure(
    private val fragment: CategorySwitcherMenuFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No presenter or channel means nothing to observe, so the block returns at once.
        val payloadChannel = fragment.presenter?.payloadFlow ?: return
        // A for loop leaves the view model's channel open when this scope is cancelled.
        for (payloadList in payloadChannel) {
            DineUtils.applyPayloadsToAdapter(payloadList, fragment.switcherRvAdapter)
        }
    }
}
