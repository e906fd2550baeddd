/*
 * Observer that ignores the emitted value and uses its type code to either queue a tab entry or
 * start a restaurant fetch on the activity.
 */
package com.application.zomato.newRestaurant.view

import androidx.lifecycle.Observer

/**
 * Reacts to activity events; [type] selects the reaction.
 */
class ActivityEventObserver<T>(val type: Int, val target: Any) : Observer<T> {

    override fun onChanged(value: T) {
        when (type) {
            // Types 0, 1 and 3 share one reaction, and a null queue skips the add.
            0, 1, 3 -> {
                val queue = (target as TabbedRestaurantActivity).pendingTabQueue
                queue?.add(1)
            }
            2 -> {
                val restaurantShopfrontViewModel = (target as TabbedRestaurantActivity).restaurantDataHolder
                restaurantShopfrontViewModel?.sharedData?.fetchRestaurant()
            }
            else -> throw NullPointerException()
        }
    }
}
