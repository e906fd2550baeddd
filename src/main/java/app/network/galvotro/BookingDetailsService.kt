/*
 * Contract for loading an order's details asynchronously by numeric order id.
 */
package app.network.galvotro

import app.checkout.order.OrderResponse
import app.network.Callback

interface BookingDetailsService {
    fun fetchBookingDetails(orderId: Int, responseCallback: Callback<in OrderResponse?>)
}
