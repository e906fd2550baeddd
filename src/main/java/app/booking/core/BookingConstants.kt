package app.booking.core

import app.config.token.NetworkUtils

/**
 * Holder object for booking-wide constants.
 */
object BookingConstants {

    /**
     * Device query appended to hand-built booking URLs ahead of the uuid and language parameters.
     */
    @JvmField
    val baseUrl: String = NetworkUtils.buildDeviceQuery()

    /**
     * Locale parameters sent with every booking call.
     */
    @JvmStatic
    fun getHeaders(): Map<String, String> = NetworkUtils.getLocaleParams()

    @JvmStatic
    fun getRequestParams(): Map<String, String> = NetworkUtils.getLocaleParams()
}
