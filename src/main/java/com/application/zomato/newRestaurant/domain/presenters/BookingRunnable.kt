/*
 * When run, opens the booking item on the owner's view if one is attached, sending an empty string
 * when the owner has no previous search id.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.os.Bundle
import com.zomato.android.book.data.BookingItemModelData

class BookingRunnable(private val booking: BookingItemModelData, private val owner: RestaurantAdapterInteractionImpl, private val bundle: Bundle) : Runnable {
    override fun run() {
        owner.view?.openBookingItem(booking, bundle, owner.previousSearchId ?: "")
    }
}
