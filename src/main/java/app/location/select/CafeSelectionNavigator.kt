/*
 * Opens the location pickers as dialog fragments. showSelector chooses the cafe picker or the city
 * picker from the stored coordinates. Both pickers get a bundle telling them not to start the home
 * activity, and both are shown under the same tag.
 */
package app.location.select

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.location.valtavo.ValtaVoFragment
import com.library.tonguestun.faworderingsdk.location.selectcity.FWSelectCityFragment

object CafeSelectionNavigator {
    fun showCafeSelector(
            cityId: String?,
            fragmentManager: FragmentManager?,
            callback: LocationSelectedCallback?,
            source : String?
    ) {
        // A null fragment manager means nothing is shown.
        fragmentManager?.let {
            val fragment = ValtaVoFragment()
            val bundle = Bundle()
            bundle.putString("CITY_ID_BUNDLE_KEY", cityId)
            bundle.putBoolean(
                    "SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY",
                    false,
            )
            bundle.putString(
                "fw_source",
                source
            )
            fragment.arguments = bundle
            // Only the cafe picker gets the selection callback; the city picker opens without one.
            fragment.callback = callback
            fragment.show(it, "ValtaVoFragment")
        }
    }

    fun showCitySelector(
            fragmentManager: FragmentManager?
    ) {
        fragmentManager?.let {
            val fragment = FWSelectCityFragment()
            val bundle = Bundle()
            bundle.putBoolean(
                "SHOULD_START_HOME_ACTIVITY_BUNDLE_KEY",
                false,
            )
            fragment.arguments = bundle
            fragment.show(it, "ValtaVoFragment")
        }
    }

    fun showSelector(
            cityId: String?,
            fragmentManager: FragmentManager?,
            callback: LocationSelectedCallback?,
            source : String?
    ) {
        // The cafe picker is only offered when both coordinates are known
        val shouldShowCafeSelector = PrivoLiaSDK.communicator.getLatitude2() != 0.0 && PrivoLiaSDK.communicator.getLongitude2() != 0.0
        // Example: latitude 12.97 with longitude 0.0 fails the check and opens the city picker.
        // Only when both values are non-zero does the cafe picker open.
        if (shouldShowCafeSelector) {
            showCafeSelector(cityId, fragmentManager, callback,source)
        } else {
            showCitySelector(fragmentManager)
        }
    }
}
