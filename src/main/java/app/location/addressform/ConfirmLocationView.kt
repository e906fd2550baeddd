/*
 * Defines what a map-based location confirmation screen reads, observes and calls on its state
 * holder. Properties and LiveData streams describe the map (camera position, marker icon, map
 * data, POIs, bounds), the footer, hint, title, subtitle, messages, a location prompt and the
 * load, submit and save-enabled states, while the on-prefixed methods carry user actions back. It
 * repeats the address members of AddressSearchView with identical signatures, without extending
 * that interface.
 */
package app.location.addressform

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import app.address.model.LocationMapFooter
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData

interface ConfirmLocationView {

    val addressTagFields: List<AddressTagField>

    /**
     * Same type that onLocationSelected accepts, but nullable here.
     */
    val currentLocation: ZomatoLocation?

    val addressResult: AddressResultModel?

    val actionItem: ActionItemData?

    val locationName: String?

    fun getLocationSearchConfig(showCurrentLocation: Boolean): LocationSearchActivityStarterConfig

    fun observeFooterVisible(): LiveData<Boolean>

    /**
     * Emits LocationMapFooter, the same type that onItemSelected takes back.
     */
    fun observeFooter(): LiveData<LocationMapFooter>

    fun observeFooterData(): LiveData<FooterData>

    /**
     * Nullable here, whereas onMapMoved always receives a non-null ZLatLng.
     */
    fun observeCameraLatLng(): LiveData<ZLatLng?>

    fun observeMarkerIcon(): LiveData<Int>

    fun observeHint(): LiveData<String?>

    fun observeSubtitle(): LiveData<String?>

    fun observeInfoMessage(): LiveData<MessageData?>

    fun observeMessage(): LiveData<MessageData?>

    fun observeLoadState(): LiveData<LoadState?>

    fun observeMapData(): LiveData<MapData>

    /**
     * POIs arrive as POIData, but onPoiSelected receives only a pair of strings, not the POIData
     * itself.
     */
    fun observePoiList(): LiveData<List<POIData>>

    fun observeMapBounds(): LiveData<LatLngBounds?>

    fun observeLocationLoading(): LiveData<Boolean>

    fun observeProgressVisible(): LiveData<Boolean>

    fun observeSaveEnabled(): LiveData<Boolean>

    fun observeLocationPrompt(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>

    fun observeTitle(): LiveData<String?>

    fun observeAddress(): LiveData<String?>

    fun observeSubmitState(): LiveData<LoadState?>

    fun onDoneClicked()

    fun onConfirmClicked()

    fun onCancel()

    fun setLoading(isLoading: Boolean)

    fun onPromptDismissed()

    fun onLocationPromptShown(source: ZomatoLocation.LocationPrompt)

    fun onMapMoved(latLng: ZLatLng)

    fun onButtonClicked(buttonData: ButtonData?)

    fun onItemSelected(item: LocationMapFooter)

    fun onRetry()

    fun onSearchTextChanged(token: String)

    fun onUseCurrentLocation()

    /**
     * The pair holds the no-location popup's title and subtitle.
     */
    fun onPoiSelected(locationData: Pair<String, String>)

    /**
     * force tells whether the tag is now selected.
     */
    fun onAddressTagSelected(tagField: AddressTag, force: Boolean)

    fun onAddressChanged(locationLine1: String, locationLine2: String)

    fun onLocationNameChanged(name: String)

    fun onLocationSelected(mZomatoLocation: ZomatoLocation)

    fun onTitleChanged(title: String)

    fun saveAddress(addressLine1: String, addressLine2: String, selectedByUser: Boolean)

    fun onResume()

    /**
     * A prompt's save-address action, handed on when the prompt is dismissed.
     */
    fun onSaveAddressAction()
}
