package app.booking.common

import app.config.token.NetworkUtils
import app.utils.Prefs

/** Query parameters of the booking calls. */
object CommonLib {
    /** The version (locale) parameters that every call carries, with the app's uuid added. */
    @JvmStatic
    fun getVersionMapWithUuid(): Map<String, String> =
        NetworkUtils.getVersionMap() + ("uuid" to Prefs.getString("app_id", ""))
}
