/*
 * Declares the view model surface for a location search screen with a map. It exposes observable
 * state for offline, shimmer, query, results, messages, map data, centre, bounds, footer and
 * permission. It also exposes one-shot events for the selected location, dialogs, search launch
 * and the address result. It takes commands from the view, such as reloading, moving or clearing
 * the map, dismissing prompts and setting the footer. Its two default methods route through
 * showLocationOnMap and refreshLocation, so an implementer who overrides those also changes what
 * they do.
 */
package app.address.tag.viewmodel

import androidx.lifecycle.LiveData
import app.address.model.LocationMapFooter
import app.analytics5.SingleLiveEvent
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlin.Pair

interface LocationSearchContract : LoadingContract, LocationSearchFeedback, AddressTextFieldItem.AddressTextFieldInteraction, AddressTagGroupItem.AddressTagGroupInteraction {

    fun isOffline(): LiveData<Boolean>
    fun getShowShimmer(): LiveData<Boolean>
    fun getSearchQuery(): LiveData<String>
    fun reloadItems()

    fun onBackPressed(): Boolean

    fun getResultCount(): LiveData<Int>

    fun isEmptyState(): LiveData<Boolean>


    fun getTopMessage(): LiveData<MessageData?>

    fun getBottomMessage(): LiveData<MessageData?>

    fun getLocationSelectedEvent(): SingleLiveEvent<ZomatoLocation>

    fun getPoiList(): LiveData<List<POIData>>

    /**
     * The dialog event carries the same Pair<String, String> type that showDialog takes, so a pair
     * passed in can be emitted unchanged.
     */
    fun getDialogEvent(): SingleLiveEvent<Pair<String, String>>

    fun showDialog(dialogErrorData: Pair<String, String>)
    fun getSearchConfigEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>

    fun refreshLocation()

    fun moveMapTo(latLngToMoveTo: ZLatLng?)

    fun isMapVisible(): LiveData<Boolean>

    fun getMapData(): LiveData<MapData>

    fun showLocationOnMap(location: ZomatoLocation)

    fun onButtonClicked(itemData: ButtonData?)

    fun getLocationPromptInit(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>

    fun dismissPrompt()

    fun getSearchLauncherEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>

    fun isLocationPermissionGranted(): LiveData<Boolean>

    fun isLoading(): LiveData<Boolean>

    fun clearAddressSearch()

    /**
     * Void carries no value, so observers can only react to the emission itself.
     */
    fun getClearMapEvent(): LiveData<Void>

    fun hideKeyboard()

    fun getMapCenter(): LiveData<ZLatLng?>

    fun getMapBounds(): LiveData<LatLngBounds?>

    /**
     * Unlike most members here, this returns a plain list rather than LiveData, so the view must
     * read it again to see changes.
     */
    fun getItems(): List<UniversalRvData>

    fun getFooterData(): LiveData<FooterData?>

    fun setFetchingState(isFetching: Boolean)

    fun getAddressResultEvent(): SingleLiveEvent<AddressResultModel>

    fun getSelectedAddress(): LiveData<LocationMapFooter>

    fun getTitleText(): LiveData<String>

    fun setFooter(footerData: LocationMapFooter)

    fun showToast(message: String)

    /** A location handed back to the screen (e.g. from search) becomes the selected one. */
    fun updateLocation(location: ZomatoLocation) = showLocationOnMap(location)

    /** The host's address text changed: the screen reloads its location's details. */
    fun loadSelectedLocation(addressText: String) = refreshLocation()
}
