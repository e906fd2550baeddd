/*
 * Wraps optional booking details as a restaurant page item identified by a fixed type value.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.android.book.models.BookingDetails
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

class UpcomingBookingData(val bookingDetails: BookingDetails?) : CustomRestaurantData {
    override fun getType(): Int {
        return 129
    }
}
