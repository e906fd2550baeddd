package app.location.search.ui

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics5.SingleLiveEvent
import app.analytics2.AnalyticsEvent
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData

/**
 * The location search screen's shared state: the search, map, confirm and save-address screens
 * of the activity talk to each other through it. What the search or confirm screen asks for
 * (move the map, show a message, pois, bounds) is posted here for the map, what the map reports
 * (the pin's place, loading) for the confirm screen, and a picked location or address ends the
 * screen with that result.
 *
 * [isConfirmFlow]: the starter config names no location, address or new address to confirm, so
 * the user searches first and confirms after; otherwise the confirm screen opens at once.
 */
class ActivityLocationSearchViewModel(val starterConfig: LocationSearchActivityStarterConfig) : ViewModel(),
    SaveAddressFragment.LoadingStateProvider,
    LocationMapFragment.LocationMapFragmentViewModel,
    ConfirmLocationFragment.ConfirmLocationCallbacks,
    LocationSearchFragment.ResultsView {

    val isConfirmFlow: Boolean = starterConfig.mapConfig.let {
        it?.zomatoLocation == null && it?.userAddress == null && it?.addAddress != true
    }

    /** The status the confirm screen shows (0: none). */
    val statusLiveData = MutableLiveData<Int>()
    val keyboardVisibleLiveData = MutableLiveData(false)
    val zomatoLocationLiveData = MutableLiveData<ZomatoLocation?>()

    /** One-shot: close the screen with no result. */
    val dismissLiveData = SingleLiveEvent<Void>()
    /** One-shot: open the search over the current screen with this config. */
    val openLiveData = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    /** One-shot: the picked location, the screen's result. */
    val confirmLiveData = SingleLiveEvent<ZomatoLocation>()
    /** One-shot: the picked or saved address, the screen's result. */
    val showAddressLiveData = SingleLiveEvent<AddressResultModel>()
    /** The first confirm screen of a flow that starts there. */
    val confirmInitEvent = MutableLiveData<ConfirmLocationFragment.InitModel>()
    /** The config of a flow that starts with the search. */
    val starterConfigLiveData = MutableLiveData<LocationSearchActivityStarterConfig>()

    private val results = MutableLiveData<AddressResultModel>()
    private val loading = MutableLiveData<Boolean>(false)
    private val mapData = MutableLiveData<MapData>()
    private val bounds = MutableLiveData<LatLngBounds>()
    private val pinMessage = MutableLiveData<MessageData>()
    private val mapCenter = MutableLiveData<ZLatLng>()
    private val zoom = MutableLiveData<Int>()
    private val pois = MutableLiveData<List<POIData>>()
    private val banner = MutableLiveData<MessageData>()
    private val locationPermission = MutableLiveData<Pair<Location, Boolean>>()
    private val titles = MutableLiveData<Pair<String, String>>()
    private val button = MutableLiveData<ButtonData>()
    private val footer = MutableLiveData<FooterData>()
    private val address = MutableLiveData<String>()
    private val pinLatLng = MutableLiveData<ZLatLng>()
    private val fetchingLocation = MutableLiveData<Boolean>(false)

    // Save address screen
    override val loadingState: LiveData<Boolean?> get() = loading

    // Map screen
    override val mapDataLiveData: LiveData<MapData> get() = mapData
    override val boundsLiveData: LiveData<LatLngBounds> get() = bounds
    override val pinMessageLiveData: LiveData<MessageData> get() = pinMessage
    override val locationLiveData: LiveData<ZLatLng> get() = mapCenter
    override val zoomLiveData: LiveData<Int> get() = zoom
    override val poiListLiveData: MutableLiveData<List<POIData>> get() = pois
    override val bannerLiveData: LiveData<MessageData> get() = banner
    override val locationWithPermission: LiveData<Pair<Location, Boolean>> get() = locationPermission

    override fun setLoading(status: Boolean) {
        loading.value = status
    }

    /** Hiding the pin's message clears it; showing it again waits for the next message. */
    override fun setPinMessageVisible(visible: Boolean) {
        if (!visible) pinMessage.value = null
    }

    /** The map's pin settled on this place: the confirm screen shows it. */
    override fun onLocationSelected(latLng: ZLatLng) {
        pinLatLng.value = latLng
    }

    override fun trackEvent(event: String) {
        AnalyticsEvent.builder().setEventName(event).send()
    }

    // Confirm screen
    override val locationUpdate: LiveData<Pair<Location, Boolean>> get() = locationPermission
    override val locationTitles: LiveData<Pair<String, String>> get() = titles
    override val buttonData: LiveData<ButtonData> get() = button
    override val footerData: LiveData<FooterData> get() = footer
    override val addressText: LiveData<String> get() = address
    override val zomatoLocation: LiveData<ZomatoLocation> get() = zomatoLocationLiveData as LiveData<ZomatoLocation>
    override val isLoading: LiveData<Boolean> get() = loading
    override val currentLatLng: LiveData<ZLatLng> get() = pinLatLng
    override val isFetchingLocation: LiveData<Boolean> get() = fetchingLocation

    override fun moveMapTo(latLng: ZLatLng) {
        mapCenter.value = latLng
    }

    override fun showErrorMessage(message: MessageData) {
        pinMessage.value = message
    }

    override fun showMessage(message: MessageData) {
        banner.value = message
    }

    override fun zoomToBounds(latLngBounds: LatLngBounds?) {
        latLngBounds?.let { bounds.value = it }
    }

    /**
     * Asks for the device's place: a pair with no location makes the map check the permission and
     * fetch it; it comes back through [updateLocation].
     */
    @Suppress("UNCHECKED_CAST")
    override fun gotoCurrentLocation() {
        fetchingLocation.value = true
        locationPermission.value = Pair<Location?, Boolean>(null, true) as Pair<Location, Boolean>
    }

    override fun showPois(pois: List<POIData>?) {
        this.pois.value = pois.orEmpty()
    }

    override fun showMap(mapData: MapData?) {
        mapData?.let { this.mapData.value = it }
    }

    // Picked location or address: the screen's result
    override fun onLocationSelected(location: ZomatoLocation) {
        zomatoLocationLiveData.value = location
        confirmLiveData.value = location
    }

    override fun onAddressSelected(address: AddressResultModel) {
        results.value = address
        showAddressLiveData.value = address
    }

    // Search screen
    override fun getResults(): LiveData<AddressResultModel> = results

    /** A device place arrived; [fromResult] tells whether the user asked for it (permission given). */
    override fun updateLocation(location: Location, fromResult: Boolean) {
        fetchingLocation.value = false
        locationPermission.value = Pair(location, fromResult)
        mapCenter.value = ZLatLng(location.latitude, location.longitude)
    }

    override fun isResultsLoading(): Boolean = loading.value == true

    override fun showFooter(model: FooterData) {
        footer.value = model
    }

    override fun showButton(model: ButtonData) {
        button.value = model
    }

    /** The place's title and subtitle, and the subtitle as the address line. */
    override fun applyLocationPair(location: Pair<String, String>) {
        titles.value = location
        address.value = location.second
    }

    override fun selectZomatoLocation(location: ZomatoLocation) {
        zomatoLocationLiveData.value = location
    }

    override fun onDismissed() {
        dismissLiveData.value = null
    }

    class Factory(private val starterConfig: LocationSearchActivityStarterConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ActivityLocationSearchViewModel(starterConfig) as T
    }
}
