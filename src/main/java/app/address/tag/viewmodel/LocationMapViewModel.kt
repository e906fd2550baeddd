/*
 * Turns a location-confirmation repository into the LiveData streams and one-shot events that a
 * map screen observes, and passes the screen's callbacks back to that repository. Most getters
 * return repository LiveData as it is, or wrapped once in Transformations.map, so values flow from
 * the repository to the view without being stored here. The current marker-icon value is read at
 * call time to choose the list contents, the back-press popup, where a finished submit goes, the
 * button text and how the current location is resolved. A merged loader stream combines the
 * repository's submit state with a local processing flag that is set around location-controller
 * lookups. The view model also serves as the listener for those lookups, and onCleared calls the
 * repository's onCancel and detaches the forever observer added in init.
 */
package app.address.tag.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV2Data
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.android.R
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.action.SaveAddressActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.analytics5.SingleLiveEvent
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.location.addressform.ConfirmLocationView
import app.address.model.LocationMapFooter
import app.core.state.AppBridgeHolder
import app.utils.ResourceUtils
import app.config.token.NetworkUtils

/**
 * Keeps one repository for its whole life, and every call below reads or forwards to that same
 * instance.
 */
class LocationMapViewModel(private val repo: ConfirmLocationView) : ViewModel(),
    LocationSearchContract, LocationChangeListener {


    /**
     * Builds a new list on every call: a separator with zero side padding, a header, and the
     * repository's address tag fields only when the marker icon value is 3 or 4. A null or any
     * other marker value gives just the two fixed items, so marker 2 yields a list of size 2.
     */
    override fun getItems(): List<UniversalRvData> {
            val data = arrayListOf<UniversalRvData>()
            data.add(SeparatorItemData().apply { sidePadding = 0 })
            data.add(LocationHeaderV2Data())
            if (repo.observeMarkerIcon().value == 3
                || repo.observeMarkerIcon().value == 4) {
                data.addAll(repo.addressTagFields)
            }
            return data
        }


    /**
     * The event fields are only set in this class and handed out through getters, never read back.
     * This one carries the not-saved popup's title and subtitle, which are set only when back is
     * pressed with marker icon 1.
     */
    private val noLocationPopupEvent = SingleLiveEvent<Pair<String, String>>()
    private val locationSearchEvent = SingleLiveEvent<LocationSearchActivityStarterConfig?>()
    private val locationSelectedEvent = SingleLiveEvent<ZomatoLocation>()
    private val addressResultEvent = SingleLiveEvent<AddressResultModel>()
    /**
     * Has no payload; showRetry sets it to null, the only value Void allows.
     */
    private val resetEvent = SingleLiveEvent<Void>()
    private val errorMessage = SingleLiveEvent<String>()
    private val locationSearchSecondaryEvent = SingleLiveEvent<LocationSearchActivityStarterConfig?>()
    /**
     * These streams are fetched once at construction, so each getter returns the same LiveData
     * instance on every call.
     */
    private val toggleEnabled = repo.observeLocationLoading()
    private var footer = repo.observeFooter()
    private var locationPromptInitModel = repo.observeLocationPrompt()
    private val mapData: LiveData<MapData> = repo.observeMapData()
    private val mapBounds = repo.observeMapBounds()
    /**
     * True only while the load state is LOADING; loadFailed maps the same load-state source with
     * the other mapper.
     */
    private val showShimmer = Transformations.map(repo.observeLoadState(), LoadStateMapper.loadingMapper)
    private val currentLatLng = repo.observeCameraLatLng()
    private val poiList = repo.observePoiList()
    private val locationEnabled = repo.observeProgressVisible()
    /**
     * True only for FAILED; null and every other state map to false.
     */
    private val loadFailed = Transformations.map(repo.observeLoadState(), LoadStateMapper.failedMapper)
    /**
     * Turns a null or false save-enabled value into false, so observers always receive a non-null
     * Boolean.
     */
    private val saveEnabled = Transformations.map(repo.observeSaveEnabled(), BooleanTrueMapper.INSTANCE)
    /**
     * The failed flag's value is ignored, and each change samples connectivity instead, giving 1
     * when connected and 0 otherwise. As a mapped LiveData it updates only while observed, which
     * the forever observer in init guarantees.
     */
    private val ncvDataType = Transformations.map(loadFailed, Function<Boolean, Int> { if (NetworkUtils.isConnected()) 1 else 0 })
    private val ncvTypeObserver = ResultsCountObserver.INSTANCE
    private val confirmVisible = repo.observeFooterVisible()
    /**
     * Merges the submit state and processing, and whichever source emitted last decides the value.
     */
    private val showLoader = MediatorLiveData<Boolean>()
    /**
     * Set to true while a location-controller lookup runs, and to false when the lookup returns a
     * location or is dismissed.
     */
    private val processing = MutableLiveData<Boolean>()
    // The texts the repository has not set yet read as empty.
    private val titleText: LiveData<String> = Transformations.map(repo.observeSubtitle()) { it.orEmpty() }
    private val subtitleText: LiveData<String> = Transformations.map(repo.observeTitle()) { it.orEmpty() }
    private val buttonText: LiveData<String> = Transformations.map(repo.observeHint()) { it.orEmpty() }
    private val headerText: LiveData<String> = Transformations.map(repo.observeAddress()) { it.orEmpty() }
    private val topMessage = repo.observeInfoMessage()
    private val bottomMessage = repo.observeMessage()
    private val footerLiveData = repo.observeFooterData()

    init {
        // A finished submit (the confirm button's save) routes by marker icon. Values 1 and 2 open
        // the address form, 3 and 4 emit the address result, and any other value emits nothing.
        // The loader is shown only while the state is LOADING.
        showLoader.addSource(repo.observeSubmitState()) { loadState ->
            var isLoading = false
            when (loadState) {
                LoadState.LOADED -> {
                    when (repo.observeMarkerIcon().value) {
                        1, 2 -> locationSearchSecondaryEvent.value =
                            repo.getLocationSearchConfig(false)
                        3, 4 -> addressResultEvent.value =
                            repo.addressResult
                    }
                }
                LoadState.FAILED -> {
                    postErrorMessage()
                }
                LoadState.LOADING -> isLoading = true
                else -> {}
            }
            // Every submit state, including null or an unlisted one, overwrites the loader, so
            // LOADED or FAILED also clears a true value left by processing.
            showLoader.value = isLoading
        }
        // Null processing values are ignored and never reach the loader.
        showLoader.addSource(processing) { isLoading ->
            if (isLoading != null) showLoader.setValue(isLoading)
        }
        // The no-op observer keeps ncvDataType, and through it loadFailed and the load state,
        // active even when no view observes it. It must be removed in onCleared, or the view model
        // stays reachable from the repository's LiveData.
        ncvDataType.observeForever(ncvTypeObserver)
    }

    override fun getSubtitleText() = buttonText

    /**
     * Unchecked cast that widens the repository's footer stream to nullable elements.
     */
    override fun getFooterData(): LiveData<FooterData?> = footerLiveData as LiveData<FooterData?>

    override fun getShowShimmer(): LiveData<Boolean> = showShimmer

    override fun getHeaderText() = headerText
    override fun showLocationOnMap(zomatoLocation: ZomatoLocation) = repo.onLocationSelected(zomatoLocation)

    override fun getErrorText() = titleText

    override fun getWarningText() = subtitleText

    override fun getTitleText() = errorMessage

    /**
     * Creates a new mapped LiveData on each call, so a caller must keep observing the instance it
     * received. Markers 1 and 2 give the proceed text, and any other value, null included, gives
     * the confirm text.
     */
    override fun getSearchQuery(): LiveData<String> = Transformations.map(repo.observeMarkerIcon(), LocationConfirmTextMapper.INSTANCE)

    override fun getTopMessage() = topMessage

    override fun getBottomMessage() = bottomMessage

    override fun getLocationPromptInit() = locationPromptInitModel

    override fun getSelectedAddress() = footer

    override fun getDialogEvent() = noLocationPopupEvent

    override fun getSearchConfigEvent() = locationSearchSecondaryEvent

    override fun getSearchLauncherEvent() = locationSearchEvent

    override fun getLocationSelectedEvent() = locationSelectedEvent

    override fun getAddressResultEvent() = addressResultEvent

    override fun getClearMapEvent() = resetEvent

    override fun getMapCenter() = currentLatLng

    override fun getPoiList() = poiList

    override fun getMapBounds() = mapBounds

    override fun getMapData() = mapData

    override fun isMapVisible() = confirmVisible

    override fun isOffline() = locationEnabled

    override fun isLoadingVisible() = saveEnabled

    override fun isLoading() = toggleEnabled

    override fun isEmptyState(): LiveData<Boolean> = showLoader

    override fun isLocationPermissionGranted(): LiveData<Boolean> = loadFailed

    override fun getResultCount(): LiveData<Int> = ncvDataType

    override fun onTagDismissed() = repo.onConfirmClicked()

    /**
     * Returns true, consuming the back press after setting the popup event, only when the marker
     * icon value is 1. For any other value it returns false and emits nothing.
     */
    override fun onBackPressed(): Boolean {
        val shouldShowPopup = repo.observeMarkerIcon().value == 1
        if (shouldShowPopup) {
            noLocationPopupEvent.value = Pair(
                ResourceUtils.getString(com.library.zomato.ordering.R.string.ordersdk_address_not_saved_title),
                ResourceUtils.getString(com.library.zomato.ordering.R.string.ordersdk_address_not_saved_subtitle)
            )
        }
        return shouldShowPopup
    }

    override fun onDefaultTagChanged(
        tag: AddressTag,
        value: String
    ) = repo.onSearchTextChanged(value)

    override fun onTagSelectionChanged(tag: AddressTag, selected: Boolean) =
        repo.onAddressTagSelected(tag, selected)

    /**
     * Both default-text callbacks save under the fixed identifier AddressAlias, and the flag is
     * true only on submit.
     */
    override fun onDefaultTextSubmitted(tag: AddressTag, value: String) = repo.saveAddress("AddressAlias", value, true)

    override fun onDefaultTextChanged(tag: AddressTag, value: String) = repo.saveAddress("AddressAlias", value, false)

    override fun onFieldTextChanged(
        identifier: String,
        text: String,
        oldText: String
    ) = repo.onAddressChanged(identifier, text)

    /**
     * True marks a committed save, while onFieldFocused passes false for the same identifier and
     * text.
     */
    override fun onFieldFocusLost(identifier: String, text: String) = repo.saveAddress(identifier, text, true)

    /**
     * Does nothing; field edits reach the repository through onFieldTextChanged instead.
     */
    override fun onFieldChanged(identifier: String, text: String) {}

    override fun onEditRequested(identifier: String) = repo.onConfirmClicked()

    override fun onFieldFocused(
        identifier: String,
        text: String
    ) = repo.saveAddress(identifier, text, false)

    override fun onButtonClicked(data: ButtonData?) = repo.onButtonClicked(data)

    override fun setFooter(locationMapFooter: LocationMapFooter) = repo.onItemSelected(locationMapFooter)

    /**
     * Calls onResume first, then resolves the action item's type through the app bridge. A
     * save-address type runs the save action, while any other type, a null bridge, or a missing
     * action item or type falls back to clearAddressSearch. If the type resolves to a location
     * prompt but the action data is not one, the inner let yields null, so the outer elvis also
     * runs clearAddressSearch.
     */
    override fun dismissPrompt() {
        repo.onResume()
        repo.actionItem?.actionType?.let { actionType ->
            val actionBridge = AppBridgeHolder.bridge
            when (actionBridge?.resolveType(actionType)) {
                ZomatoLocation.LocationPrompt::class.java -> (repo.actionItem?.actionData as? ZomatoLocation.LocationPrompt)?.let {
                    repo.onLocationPromptShown(it)
                }
                SaveAddressActionData::class.java -> repo.onSaveAddressAction()
                else -> clearAddressSearch()
            }
        } ?: clearAddressSearch()
    }

    override fun showToast(event: String) { repo.onLocationNameChanged(event) }

    override fun showRetry() {resetEvent.value = null}

    /**
     * This method and reloadItems and hideKeyboard each pass a fixed key to onTitleChanged, and
     * here the prompt is dismissed before the key is sent.
     */
    override fun refreshLocation() {
        repo.onPromptDismissed()
        repo.onTitleChanged("map_drag")
    }

    /**
     * The flag given to getLocationSearchConfig is the only difference between the search events.
     * It is true here on locationSearchEvent, and false in onFeedbackDismissed and in the submit
     * routing, which uses the secondary event.
     */
    override fun refreshContent() {
        locationSearchEvent.value = repo.getLocationSearchConfig(true)
    }

    override fun onFeedbackDismissed() {
        locationSearchEvent.value = repo.getLocationSearchConfig(false)
    }

    /**
     * Picks the message by connectivity at call time, giving the retry text when connected and the
     * no-internet text otherwise. It runs on a failed submit and when a location lookup is
     * dismissed.
     */
    fun postErrorMessage() {
        errorMessage.value = if (NetworkUtils.isConnected()) {
            ResourceUtils.getString(R.string.error_try_again)
        } else {
            ResourceUtils.getString(R.string.emptycases_no_internet)
        }
    }

    /**
     * Clearing processing first sets the merged loader to false, and then the error is posted.
     */
    override fun onLocationDismissed() {
        processing.value = false
        postErrorMessage()
    }

    /**
     * Emits the chosen location before clearing processing, so the event is set while the loader
     * can still read true.
     */
    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        locationSelectedEvent.value = zomatoLocation
        processing.value = false
    }

    /**
     * Marker values 1 through 4 hand off to the repository's current-location handling. Any other
     * value, null included, starts a location-controller lookup with this view model as listener,
     * but only when the repository has a current location, using an empty name if it has none.
     * Without a current location nothing happens and processing keeps its value.
     */
    override fun clearAddressSearch() {
        if (repo.observeMarkerIcon().value == 1 ||
            repo.observeMarkerIcon().value == 2 ||
            repo.observeMarkerIcon().value == 3 ||
            repo.observeMarkerIcon().value == 4
        ) {
            repo.onUseCurrentLocation()
        } else {
            repo.currentLocation?.let {
                processing.value = true
                LocationController.getInstance().updateLocationWithListener(
                    it, this, repo.locationName.orEmpty(), true
                )
            }
        }
    }

    override fun setFetchingState(state: Boolean) {
        repo.setLoading(state)
    }

    override fun reloadItems() {
        repo.onTitleChanged("current_location")
    }

    override fun hideKeyboard() {
        repo.onTitleChanged("retry")
        repo.onRetry()
    }

    /**
     * A null target is ignored and the map is not moved.
     */
    override fun moveMapTo(latLngToMoveTo: ZLatLng?) {
        latLngToMoveTo?.let { repo.onMapMoved(it) }
    }

    override fun showDialog(noLocationPopup: Pair<String, String>) {
        repo.onPoiSelected(noLocationPopup)
    }

    /**
     * The repository is told to cancel before the forever observer from init is detached.
     */
    override fun onCleared() {
        super.onCleared()
        repo.onCancel()
        ncvDataType.removeObserver(ncvTypeObserver)
    }

    /**
     * Returns true only for a true input, and false and null both map to false. The private
     * constructor leaves INSTANCE as the only instance.
     */
    class BooleanTrueMapper private constructor() : Function<Boolean?, Boolean> {
        companion object {
            val INSTANCE = BooleanTrueMapper()
        }

        override fun apply(input: Boolean?): Boolean? {
            return input == true
        }
    }

    // No-op observer that keeps ncvDataType active while the view model lives
    private class ResultsCountObserver : Observer<Int?> {
        override fun onChanged(data: Int?) {}

        companion object {
            val INSTANCE = ResultsCountObserver()
        }
    }

    private class LocationConfirmTextMapper private constructor() : Function<Int?, String> {
        companion object {
            val INSTANCE =
                LocationConfirmTextMapper()
        }

        override fun apply(markerType: Int?): String {
            return when (markerType) {
                1, 2 -> {
                    ResourceUtils.getString(com.library.zomato.ordering.R.string.confirm_location_proceed)
                }
                else -> ResourceUtils.getString(com.library.zomato.ordering.R.string.ordersdk_confirm_location)
            }
        }
    }

    /**
     * One class serves two mappers chosen by mode, where 0 tests for FAILED and 1 for LOADING.
     * With a private constructor, the two companion instances are the only ones, and they use only
     * those two modes.
     */
    private class LoadStateMapper private constructor(private val mode: Int) :
        Function<LoadState?, Boolean> {
        override fun apply(state: LoadState?): Boolean {
            return when (this.mode) {
                0 -> {
                    LoadState.FAILED == state
                }
                1 -> {
                    LoadState.LOADING == state
                }
                else -> throw NullPointerException()
            }
        }

        companion object {
            val failedMapper = LoadStateMapper(0)
            val loadingMapper = LoadStateMapper(1)
        }
    }

    /**
     * Ignores modelClass and creates a LocationMapViewModel over the captured repository for every
     * request.
     */
    class LocationMapViewModelFactory(private val addressRepo: ConfirmLocationView) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LocationMapViewModel(addressRepo) as T
        }
    }
}
