package app.location.data

import androidx.lifecycle.LiveData
import app.locationsearch.LocationSearchContract
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Adds index selection and three observable location lists on top of the search contract.
 */
interface LocationListProvider : LocationSearchContract {
    fun setSelectedIndex(index: Int)
    fun getRecentLocations(): LiveData<List<ZomatoLocation>>
    fun getSavedLocations(): LiveData<List<ZomatoLocation>>
    fun getNearbyLocations(): LiveData<List<ZomatoLocation>>
}
