/*
 * Holds the upcoming-booking data of one list row and exposes the interaction given at
 * construction; setItem casts the item in and refreshes bindings.
 */
package app.restaurant.detail

import app.host.calls.RestaurantDetailView
import com.application.zomato.newRestaurant.models.UpcomingBookingData
import ui.rv.snap.BaseViewModel

class UpcomingBookingViewModel(val interaction: RestaurantDetailView?) : BaseViewModel<Any?>() {

    var data : UpcomingBookingData? = null

    override fun setItem(item: Any?) {
        this.data = item as UpcomingBookingData?
        notifyChange()
    }
}
