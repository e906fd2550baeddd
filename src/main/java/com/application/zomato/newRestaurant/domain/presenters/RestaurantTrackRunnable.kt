/*
 * When run, hands the restaurant id and its current bookmark flag to
 * OrderRequestHub.toggleBookmark under the "restaurant" type.
 */
package com.application.zomato.newRestaurant.domain.presenters

import app.cache.OrderRequestHub

class RestaurantTrackRunnable(private val id: Int, owner: RestaurantAdapterInteractionImpl, private val isBookmarked: Boolean) : Runnable {
    override fun run() {
        OrderRequestHub.toggleBookmark(isBookmarked, id, "restaurant", "")
    }
}
