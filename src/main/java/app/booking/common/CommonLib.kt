package app.booking.common

import app.booking.request.BookingHistoryRequest
import app.config.token.NetworkUtils
import app.utils.Prefs

/** Query parameters of the booking calls. */
object CommonLib {
    /** The version (locale) parameters that every call carries, with the app's uuid added. */
    @JvmStatic
    fun getVersionMapWithUuid(): Map<String, String> =
        NetworkUtils.getVersionMap() + ("uuid" to Prefs.getString("app_id", ""))

    /** The version parameters with the page of a history request: its offset and restaurant. */
    @JvmStatic
    fun getVersionMap(request: BookingHistoryRequest): Map<String, String> =
        NetworkUtils.getVersionMap() + mapOf("offset" to request.offset.toString(), "res_id" to request.resId.toString())
}
