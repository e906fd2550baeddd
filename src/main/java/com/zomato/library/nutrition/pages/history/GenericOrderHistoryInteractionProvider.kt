/*
 * Handles snippet interactions for the order history list by passing the activity and source to
 * SnippetInteractionProvider; it also keeps a fragment reference, which no code here reads.
 */
package com.zomato.library.nutrition.pages.history

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider

class GenericOrderHistoryInteractionProvider(private val fragment: GenericOrderHistoryFragment,
                                             activity: FragmentActivity, source: String)
    : SnippetInteractionProvider(activity, source) {

}
