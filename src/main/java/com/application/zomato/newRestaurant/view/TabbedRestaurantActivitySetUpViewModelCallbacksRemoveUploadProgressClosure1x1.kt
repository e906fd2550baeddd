package com.application.zomato.newRestaurant.view

import androidx.fragment.app.Fragment
import app.host.callbacks.RestaurantSearchView

/**
 * Removes the upload progress of the given [type] when the fragment supports it.
 */
class TabbedRestaurantActivitySetUpViewModelCallbacksRemoveUploadProgressClosure1x1(
    val type: String
) : (Fragment?) -> Unit {

    /**
     * The stored type is passed to showError; fragments without RestaurantSearchView are skipped.
     */
    override fun invoke(fragment: Fragment?) {
        (fragment as? RestaurantSearchView)?.showError(type)
    }
}
