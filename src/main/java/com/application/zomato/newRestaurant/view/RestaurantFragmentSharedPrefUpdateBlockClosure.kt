/*
 * A no-argument function object whose invoke does nothing.
 */
package com.application.zomato.newRestaurant.view

object RestaurantFragmentSharedPrefUpdateBlockClosure : Function0<Unit> {
    override fun invoke() {
    }
}
