package com.application.zomato.newRestaurant.view

import androidx.fragment.app.Fragment
import app.feed.items.FeedItemBase
import app.host.callbacks.RestaurantSearchView

/**
 * Passes the upload [state] on when the fragment supports it.
 */
class TabbedRestaurantActivitySetUpViewModelCallbacksUpdateUploadProgressClosure1x1(
    val state: FeedItemBase
) : (Fragment?) -> Unit {

    /**
     * The same state object is forwarded to showFilters; fragments without RestaurantSearchView
     * are skipped.
     */
    override fun invoke(fragment: Fragment?) {
        (fragment as? RestaurantSearchView)?.showFilters(state)
    }
}
