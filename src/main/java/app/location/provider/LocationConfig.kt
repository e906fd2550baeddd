package app.location.provider

import app.utils.Prefs

/**
 * Key: GPS_TIMEOUT in seconds (Default: 10 seconds)
 */
object LocationConfig {

    /**
     * Read once at first access, so a later pref change needs a restart.
     */
    val gpsTimeoutSeconds = Prefs.getInt("GPS_TIMEOUT", 10)

}
