/*
 * Wraps FeedbackFragment.shouldUpdateItem as a two-argument function that returns true only for
 * FeedbackMediaSnippetData and ignores the payload.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class FeedbackFragmentCheckPermissionsClosure(private val fragment: FeedbackFragment) : Function2<UniversalRvData, Any, Boolean> {
    override fun invoke(p1: UniversalRvData, p2: Any): Boolean {
        return fragment.shouldUpdateItem(p1, p2)
    }

}
