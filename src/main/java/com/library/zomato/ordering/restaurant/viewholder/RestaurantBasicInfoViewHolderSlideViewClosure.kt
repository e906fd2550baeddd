/*
 * A singleton no-argument function whose invocation does nothing.
 */
package com.library.zomato.ordering.restaurant.viewholder

object RestaurantBasicInfoViewHolderSlideViewClosure : () -> Unit {
    override fun invoke() {
        // Do nothing here
    }
}
