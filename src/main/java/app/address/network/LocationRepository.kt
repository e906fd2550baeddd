/*
 * Callback-based contract for resolving a map point, loading one saved address and saving a
 * location. Results arrive through Callback, not through return values.
 */
package app.address.network

import app.address.model.PredictedAddressResponse
import app.network.Callback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng

interface LocationRepository {

    /**
     * Delivers a LocationResult2; shouldCheckForAddress is a Boolean here, and the implementation
     * turns it into the wire flag.
     */
    fun fetchLocationFromLatLng(
        latLng: ZLatLng,
        resId: Int,
        isManualAutoDetect: Boolean,
        forceAutoDetect: Boolean,
        horizontalAccuracy: Int,
        timestamp: String?,
        shouldCheckForAddress: Boolean,
        addressId: Int,
        isAddressFlow: Boolean,
        forceEntityName: String?,
        locationType: String?,
        source: String?,
        isMapMoved: Boolean?,
        postbackParams: String?,
        callback: Callback<LocationResult2>)

    fun fetchUserAddress(addressId: Int, callback: Callback<PredictedAddressResponse>)

    /**
     * addressId may be null, but locationId and alias are required.
     */
    fun saveLocation(latLng: ZLatLng,
                     zomatoLocation: ZomatoLocation,
                     locationId: String,
                     addressId: String?,
                     alias: String,
                     callback: Callback<ZomatoLocation>)
}
