package app.consumer.main.location

import app.bridge.AppUtils
import app.utils.Prefs

/**
 * The home screen's location search settings.
 */
object LocationHelper {

    /**
     * Whether the home screen's location search offers adding an address: the server's
     * SHOW_ADD_ADDRESS_HOME setting, where online ordering is available.
     */
    @JvmStatic
    fun getSearchLocation(): Boolean =
        Prefs.getBoolean("SHOW_ADD_ADDRESS_HOME", true) && AppUtils.isOrderingAvailable()
}
