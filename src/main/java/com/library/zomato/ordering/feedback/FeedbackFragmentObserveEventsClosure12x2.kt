/*
 * Passes its two arguments to FeedbackFragment.shouldUpdateItem, so only FeedbackMediaSnippetData
 * items return true, whatever the payload.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FeedbackFragmentObserveEventsClosure12x2(private val fragment: FeedbackFragment) : Function2<UniversalRvData, Any, Boolean> {
    override fun invoke(p1: UniversalRvData, p2: Any): Boolean {
        return fragment.shouldUpdateItem(p1, p2)
    }

}
