/*
 * Persists the chosen city, location and building as id and name string preferences. Each saved
 * location is also published through a LiveData held in the companion object, so all instances
 * share it.
 */
package app.location.storage

import app.utils.Prefs
import com.library.tonguestun.faworderingsdk.location.models.FWLocation
import com.library.tonguestun.faworderingsdk.location.models.FWLocationItem
import androidx.lifecycle.MutableLiveData

class LocationStorage {

    companion object {
        /**
         * Shared by all instances; assigning value directly requires the main thread.
         */
        private val liveData: MutableLiveData<FWLocation> = MutableLiveData<FWLocation>()

        /** The latest location that a screen published (null until one does). */
        @JvmStatic
        fun getLiveData(): androidx.lifecycle.LiveData<FWLocation> = liveData
    }

    /**
     * Always returns three items; any id or name that was never saved comes back null.
     */
    fun loadSavedLocation() : FWLocation {
        return FWLocation(
                FWLocationItem(
                        Prefs.getString("fw_city_id", null),
                        Prefs.getString("fw_city_name", null)
                ),
                FWLocationItem(
                        Prefs.getString("fw_location_id", null),
                        Prefs.getString("fw_location_name", null)
                ),
                FWLocationItem(
                        Prefs.getString("fw_building_id", null),
                        Prefs.getString("fw_building_name", null),
                )
        )
    }

    /**
     * Only non-null parts overwrite their preferences. For example, saving with building null
     * keeps the old building keys, so a later load returns the new city and location with the old
     * building, while the published value still has a null building.
     */
    fun saveLocation(fwLocation: FWLocation) {
        fwLocation.city?.let {
            Prefs.putString("fw_city_id", it.id)
            Prefs.putString("fw_city_name", it.name)
        }

        fwLocation.location?.let {
            Prefs.putString("fw_location_id", it.id)
            Prefs.putString("fw_location_name", it.name)
        }

        fwLocation.building?.let {
            Prefs.putString("fw_building_id", it.id)
            Prefs.putString("fw_building_name", it.name)
        }

        liveData.value = fwLocation
    }
}
