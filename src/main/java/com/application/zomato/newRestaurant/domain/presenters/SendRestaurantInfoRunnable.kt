/*
 * When run, shows a rating summary on the owner's view. Rating and label are read from atomic
 * references at run time, so values stored after construction are the ones shown.
 */
package com.application.zomato.newRestaurant.domain.presenters

import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import java.util.concurrent.atomic.AtomicReference

class SendRestaurantInfoRunnable (private val restaurant: StrippedRestaurantCompact, private val rating: AtomicReference<Double?>, private val label: AtomicReference<String?>, private val owner: RestaurantAdapterInteractionImpl, ratingValue: Double, private val source: String) : Runnable {
    override fun run() {
        // an unset rating reads as 0.0
        owner.view?.showRatingSummary(restaurant.resId, rating.get() ?: 0.0, label.get(), source)
    }
}
