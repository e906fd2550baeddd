/*
 * Single-method completion callback with no arguments or result.
 */
package app.booking.callback

interface BookingCallback {
    fun onComplete()
}
