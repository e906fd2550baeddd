package app.home.controls

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng

/**
 * Loads home data for a chosen location, a device position or a side-menu postback. Results come
 * back through the callbacks passed in.
 */
interface HomeDataSource {

    fun loadLocation(
        location: ZomatoLocation,
        callback: HomeResponseCallback,
        entrySource: String,
        refreshMqtt: Boolean
    )

    fun loadPostBack(
        tabId: Int,
        postBackParams: String,
        callback: HomeSecondaryCallback
    )

    fun loadDeviceLocation(
        lat: Double,
        lng: Double,
        coordinatesFromDevice: ZLatLng,
        refreshMqtt: Boolean,
        postBackType: Int?,
        postBackParams: String?,
        reloadHomeTime: Double?,
        onHomeResume: Float?,
        callback: HomeResponseCallback,
        entrySource: String,
        currentTabFetchTime: Long?
    )
}
