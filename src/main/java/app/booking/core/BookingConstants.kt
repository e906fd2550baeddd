package app.booking.core

/**
 * Holder object for booking-wide constants.
 */
object BookingConstants
