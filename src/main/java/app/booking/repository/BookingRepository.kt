/*
 * Keeps the BookingApi service and inherits ResourceMapper's response-to-Resource mapping.
 */
package app.booking.repository

import app.booking.api.BookingApi

class BookingRepository(val bookingApiService: BookingApi) : ResourceMapper() {


}
