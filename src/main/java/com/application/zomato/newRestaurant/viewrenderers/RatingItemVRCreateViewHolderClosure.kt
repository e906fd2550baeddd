/*
 * Handles a rating tap by sending a tap_to_rate event and the chosen rating to the renderer's
 * listener, then returns whether the user is logged in.
 */
package com.application.zomato.newRestaurant.viewrenderers

import app.bridge.AppUtils
import app.restaurant.renderers.RestaurantRatingRenderer2

class RatingItemVRCreateViewHolderClosure(private val renderer: RestaurantRatingRenderer2) : (Int) -> Boolean {
    override fun invoke(rating: Int): Boolean {
        renderer.restaurantInteractionListener.trackEvent("tap_to_rate", rating)
        renderer.restaurantInteractionListener.onRatingSelected(rating)
        return AppUtils.isLoggedIn()
    }
}
