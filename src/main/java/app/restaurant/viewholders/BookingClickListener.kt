/*
 * Turns a click on a booking row into a BookingDetails object and passes it to the view reached
 * through the holder's interaction listener. It stops silently if any of these is missing: the
 * data, the booking item, the restaurant data or a table category.
 */
package app.restaurant.viewholders

import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.zomato.android.book.models.BookingDetails

class BookingClickListener(
    val holder: DiningDateViewHolder,
    val data: RestaurantSectionBookingItemData?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data ?: return
        val orderItem = data.bookingItemData ?: return
        val restaurantData = holder.interactionListener.resData ?: return

        // Medio is checked first, so a restaurant supporting both gets "MEDIO". If it supports
        // neither, the click does nothing.
        val tableCategory = when {
            restaurantData.restaurant?.metaData?.tableCategoryDetails?.isMedioSupported == true -> "MEDIO"
            restaurantData.restaurant?.metaData?.tableCategoryDetails?.isMezzoSupported == true -> "MEZZO"
            else -> null
        } ?: return

        holder.interactionListener.view?.showBookingDetails(
            BookingDetails(
                orderItem.orderId?.toString(),
                orderItem.providerName,
                tableCategory
            )
        )
    }
}
