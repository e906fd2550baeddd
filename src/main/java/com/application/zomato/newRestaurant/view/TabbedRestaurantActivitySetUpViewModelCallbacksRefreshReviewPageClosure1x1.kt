package com.application.zomato.newRestaurant.view

import androidx.fragment.app.Fragment
import app.host.callbacks.RestaurantSearchView

/**
 * Refreshes the review page when the fragment supports it.
 */
object TabbedRestaurantActivitySetUpViewModelCallbacksRefreshReviewPageClosure1x1 : (Fragment?) -> Unit {

    /**
     * Fragments that do not implement RestaurantSearchView are skipped without error.
     */
    override fun invoke(fragment: Fragment?) {
        (fragment as? RestaurantSearchView)?.showLoading()
    }
}
