/*
 * Backs a map screen where the user confirms a delivery location or saves or edits an address or
 * location, and publishes all screen state to the view as LiveData. Construction reads the
 * location and user address from the init model, applies the location, works out the address type
 * and alias tag, then either schedules a reverse-geocoding fetch or just marks loading done. Map
 * moves, search results and fetch responses all go through setLocation, which republishes titles,
 * POIs and the selected POI's polygon and then calls refreshState to recompute the effective
 * address type, save validity and button state. Saving goes two ways: onDoneClicked sends a
 * request through the shared OrderRequestHub, whose events arrive in onOrderEvent, while
 * onUseCurrentLocation saves types 3 and 4 through the location repository. Delayed handler work
 * and the hub registration both outlive a call and are dropped in onCancel.
 */
package com.library.zomato.ordering.order.address.v2.repo

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.SaveAddressMapConfig
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.data.text.ZTextData
import app.analytics5.SingleLiveEvent
import app.network.Callback
import app.network.ResponseParser
import app.utils.ResourceHelper
import app.address.model.LocationMapFooter
import app.address.model.PredictedAddressResponse
import app.address.network.LocationRepository
import app.address.network.LocationResult2
import app.location.addressform.ConfirmLocationView
import app.location.core.LocationController
import app.location.core.tracker.LocationTracker
import app.location.mapper.ZomatoLocationMapper
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import app.cache.OrderListener
import app.cache.OrderRequestHub
import java.util.Locale

/**
 * initModel is mutated while the screen runs: its locationType, forceEntityName and postbackParams
 * are cleared after use so later fetches do not resend them. trackingHelper may be null, and every
 * tracking call is then skipped.
 */
class ConfirmLocationRepo(
    var initModel: ConfirmLocationFragment.InitModel,
    val locationFetcher: LocationRepository,
    val trackingHelper: LocationTracker? = null
) : ConfirmLocationView, OrderListener {

    companion object {
        /**
         * Shared by all instances and separate from the instance currentLocation property; it is
         * written only when a request of type 2403 succeeds without an error message or save-error
         * action.
         */
        var currentLocation: ZomatoLocation? = null
    }

    var location: ZomatoLocation? = null
    var addressResultModel: AddressResultModel? = null
    /**
     * Position last applied to the screen; onMapMoved compares new camera positions with it, and
     * fetchLocation returns early while it is null.
     */
    var latLng: ZLatLng? = null
    var source: String? = null
    /**
     * True after the user drags the map and false again after onLocationSelected; it picks the
     * source of currentLocation and is sent as isMapMoved on each fetch.
     */
    var userMovedMap = false
    /**
     * Polygon of the first selected POI, or null when no POI is selected, in which case every map
     * move triggers a new fetch.
     */
    var polygonPoints: List<ZLatLng>? = null
    /**
     * Set only through setLoading; sent to placeOrder and used as mapMovedByUser in the search
     * config.
     */
    var shouldSaveAddress = false
    /**
     * Button from the last fetch response; any non-zero isActionDisabled makes the screen invalid
     * regardless of input.
     */
    var confirmButton: ButtonData? = null

    /**
     * Holds a value only when setLocation is asked to move the camera; otherwise null is
     * published.
     */
    val latLngLiveData = SingleLiveEvent<ZLatLng?>()
    val pois = MutableLiveData<List<POIData>>()
    /**
     * Always 3 or 4, as chosen in updateButtonState.
     */
    val buttonStateLiveData = MutableLiveData<Int>()
    val validityState = MutableLiveData<Boolean>()
    val displayTitle = MutableLiveData<String?>()
    val displaySubtitle = MutableLiveData<String?>()

    // Address type: 0 confirm location, 1 save address, 2 edit address, 3 save location, 4 edit location
    var addressTypeState = MutableLiveData<Int>()
    val selectedTag = MutableLiveData<AddressTag>()
    @JvmField val loadState = MutableLiveData<LoadState?>()
    val errorPopupVisible = MutableLiveData<Boolean>()
    val saveButtonVisible = MutableLiveData<Boolean>()
    val o2Serviceable = MutableLiveData<Boolean>()
    val saveLoadState = MutableLiveData<LoadState?>()
    val noAliasEvent = SingleLiveEvent<Void>()
    val addressPopupLiveData = MutableLiveData<String?>()
    val addressSubtitle = MutableLiveData<String?>()
    var selectedAddress = MutableLiveData<LocationMapFooter>()
    val locationPromptData = MutableLiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>()
    val footerData = MutableLiveData<FooterData>()
    val pinMessage = MutableLiveData<MessageData?>()
    val gpsMessage = MutableLiveData<MessageData?>()
    val mapData = MutableLiveData<MapData>()
    val mapBounds = MutableLiveData<LatLngBounds?>()
    /**
     * Form values keyed by field identifier; the "AddressAlias" entry is the alias that validity,
     * tags and saving read.
     */
    val addressFields = HashMap<String, String>()
    val aliasEditable = MutableLiveData<Boolean>()
    /**
     * Map bounds are computed from the first successful response that carries map data; later
     * responses leave the bounds alone.
     */
    var firstLoad = true
    /**
     * Decides which request onRetry repeats; fetchLocation sets it back to the location fetch each
     * time it runs.
     */
    var fetchSource = "api_source_fetch_location"
    /**
     * Place id of the current location, sent with the pin-moved and confirm tracking events.
     */
    var placeId = ""

    /**
     * Posts to the main thread so delayed callbacks can write LiveData values directly.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Exactly one tag, "other", is the default; it is chosen when a stored alias matches none of
     * the tags.
     */
    val addressTags = listOf(
        AddressTag(ResourceHelper.getString(R.string.address_nickname_home), identifier = "home"),
        AddressTag(ResourceHelper.getString(R.string.address_nickname_work), identifier = "work"),
        AddressTag(ResourceHelper.getString(R.string.address_nickname_hotel), identifier = "hotel"),
        AddressTag(ResourceHelper.getString(R.string.address_nickname_other), default = true, identifier = "other")
    )

    /**
     * Fired with a null payload by onConfirmClicked.
     */
    val noticeEvent = SingleLiveEvent<Void?>()

    /**
     * Taken from the user address once at construction; a null id reaches placeOrder as the string
     * "null" through toString.
     */
    var addressId: Int?
    val initialType: Int

    /**
     * Order matters: setLocation must run before computeAddressType, which reads the new location,
     * and initAddressTag needs initialType. The refreshState inside setLocation runs before
     * initialType is assigned and so sees 0; the explicit refreshState afterwards recomputes
     * everything with the real type.
     */
    init {
        val zomatoLocation = getZomatoLocation()
        val address = getUserAddress()
        addressId = address?.id
        // Registers with the hub before anything can send a request; onCancel and onOrderEvent
        // remove the registration.
        OrderRequestHub.addListener(this)

        setLocation(zomatoLocation?.latLng, zomatoLocation, true)
        initialType = computeAddressType()
        addressTypeState.value = computeAddressType()
        initAddressTag()
        updateButtonState()
        refreshState()

        val selectedLocation = location
        // A location that needs refreshing is fetched after one second, using the force entity and
        // location type once and then clearing them; otherwise the loader is only marked loaded
        // after 1.5 seconds and the initial position is tracked as a success.
        if (selectedLocation?.shouldRefresh == true) {
            onTitleChanged("add_address")
            initModel.locationType = selectedLocation.locationType
            handler.postDelayed({
                fetchLocation()
                clearForceEntity()
            }, 1000L)
        } else {
            handler.postDelayed({
                loadState.value = LoadState.LOADED
            }, 1500L)
            clearForceEntity()
            latLng?.let {
                trackLocation(it, true)
            }
        }
        location?.place?.placeId?.let {
            placeId = it
        }
    }

    override fun observeSaveEnabled(): LiveData<Boolean> = validityState

    override fun observeMapBounds(): LiveData<LatLngBounds?> = mapBounds

    override fun observeMessage(): LiveData<MessageData?> = gpsMessage

    /**
     * Once the user has dragged the map, the live location wins; before that the init model's
     * location is preferred, falling back to the live one.
     */
    override val currentLocation: ZomatoLocation?
        get() = if (userMovedMap) location else getZomatoLocation() ?: location

    override fun onSearchTextChanged(value: String) {
        // Clearing the text restores the selected tag's value as the alias, or an empty alias when
        // no tag is selected.
        addressFields["AddressAlias"] = if (TextUtils.isEmpty(value)) getSelectedTagValue() else value
        refreshState()
    }

    override val actionItem: ActionItemData?
        get() = confirmButton?.clickAction

    override fun observeProgressVisible(): LiveData<Boolean> = errorPopupVisible

    /**
     * oldAlias carries the typed alias only when the default tag is selected and the alias differs
     * from that tag's value; with a non-default tag, no tag, or an alias equal to the default
     * value, it is empty.
     */
    override val addressTagFields: List<AddressTagField>
        get() {
        val selectedValue = selectedTag.value
        val oldAlias = if (selectedValue != null && selectedValue.default) {
            if (addressTags.firstOrNull { it.default }?.value != getAddressAlias()) {
                getAddressAlias().orEmpty()
            } else ""
        } else ""
        return listOf(
            AddressTagField(
                addressTags,
                selectedTag,
                aliasEditable,
                noAliasEvent,
                oldAlias,
                saveButtonVisible
            )
        )
    }

    override fun observeInfoMessage(): LiveData<MessageData?> = pinMessage

    override fun onTitleChanged(title: String) {
        source = title
    }

    override fun observeFooterVisible(): LiveData<Boolean> = saveButtonVisible

    override fun observeAddress(): LiveData<String?> = displaySubtitle

    override fun onConfirmClicked() {
        noticeEvent.value = null
    }

    /**
     * Tracks the change tap only in the result flow. A non-zero resId selects the PRECIZE search
     * type. Both branches stamp the user address id, or 0, onto the location before building the
     * map config; only the address flow passes shouldSaveAddress as mapMovedByUser.
     */
    override fun getLocationSearchConfig(resultFlow: Boolean): LocationSearchActivityStarterConfig {
        if (resultFlow) {
            trackingHelper?.trackChangeLocationTapped(
                initModel.starterConfig.sessionId.orEmpty(),
                latLng,
                location,
                getUserAddress()?.id,
                getZomatoLocation()?.locationId,
                getScreenName()
            )
        }
        val resId = initModel.starterConfig.resId
        val searchType = if (resId != null && resId != 0) SearchType.PRECIZE else SearchType.DEFAULT
        val isAddressFlow = isAddressFlow()
        val mapConfig = if (!isAddressFlow()) {
            location?.addressId = getUserAddress()?.id ?: 0
            MapConfig(initModel.starterConfig.mapConfig?.userAddress, location)
        } else {
            location?.addressId = getUserAddress()?.id ?: 0
            SaveAddressMapConfig(
                initModel.starterConfig.mapConfig?.userAddress,
                location,
                mapMovedByUser = shouldSaveAddress
            )
        }
        return LocationSearchActivityStarterConfig(
            searchType,
            false,
            showDetectCurrentLocation = false,
            resId = initModel.starterConfig.resId,
            resultType = ResultType.INTERNAL,
            mapConfig = mapConfig,
            isAddressFlow = isAddressFlow
        )
    }

    override fun onCancel() {
        // This drops the pending delayed fetch or loader update, so none of them runs after
        // cancel, and leaves the shared hub.
        handler.removeCallbacksAndMessages(null)
        OrderRequestHub.listeners.remove(this)
    }

    override fun observeSubtitle(): LiveData<String?> = addressPopupLiveData

    /**
     * Shows the same error popup as a failed fetch with title and subtitle: first goes to
     * addressPopupLiveData, second to addressSubtitle, and the loader stops as loaded.
     */
    override fun onPoiSelected(noLocationPopup: Pair<String, String>) {
        addressPopupLiveData.value = noLocationPopup.first
        addressSubtitle.value = noLocationPopup.second
        loadState.value = LoadState.LOADED
        errorPopupVisible.value = true
    }

    override fun onLocationNameChanged(event: String) {
        trackingHelper?.trackEvent(
            event,
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            location,
            getUserAddress()?.id,
            getZomatoLocation()?.locationId,
            getScreenName()
        )
    }

    /**
     * Only records tracking; known field identifiers map to tracking names and any other
     * identifier is sent as an empty name.
     */
    override fun saveAddress(identifier: String, text: String, isFocused: Boolean) {
        trackingHelper?.trackLocationTextField(
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            location,
            getUserAddress()?.id,
            getZomatoLocation()?.locationId,
            getScreenName(),
            when (identifier) {
                "AddressAlias" -> "nickname"
                "CompleteAddress" -> "complete_address"
                "DeliveryInstructions" -> "delivery_instructions"
                else -> ""
            },
            isFocused,
            text
        )
    }

    /**
     * Pin-moved tracking fires only while source is "map_drag" and reports both the previous and
     * the new position.
     */
    override fun onMapMoved(latLng: ZLatLng) {
        if (source == "map_drag") {
            trackingHelper?.trackPinMoved(
                initModel.starterConfig.sessionId.orEmpty(),
                this.latLng,
                location,
                getUserAddress()?.id,
                getZomatoLocation()?.locationId,
                getScreenName(),
                latLng,
                placeId
            )
        }
        val lat = latLng.latitude
        val lng = latLng.longitude
        // Outside the selected POI's polygon, or without one, the location has to be fetched again
        val outsidePolygon = polygonPoints?.let { points ->
            !PolyUtil.containsLocation(latLng.toLatLng(), points.map { it.toLatLng() }, false)
        } ?: true
        val currentLocation = location
        if (currentLocation != null) {
            val previous = this.latLng
            // Moving back to the exact stored coordinates skips the fetch: the location is
            // re-applied without moving the camera, mapData is reassigned to notify its observers
            // again, and userMovedMap keeps its value.
            if (previous != null && previous.latitude == lat && previous.longitude == lng) {
                setLocation(latLng, currentLocation, false)
                if (mapData.value != null) {
                    mapData.value = mapData.value
                }
                loadState.value = LoadState.LOADED
                return
            }
        }
        // Stored before fetching because fetchLocation reads this field, not the argument.
        this.latLng = latLng
        userMovedMap = true
        if (outsidePolygon) {
            fetchLocation()
        } else {
            currentLocation?.userDefinedLatitude = lat
            location?.userDefinedLongitude = lng
            setLocation(latLng, location, false)
            loadState.value = LoadState.LOADED
        }
    }

    override fun onOrderEvent(
        requestType: Int,
        status: Int,
        requestId: Int,
        response: Any?,
        responseCode: Int,
        isSuccess: Boolean,
        message: String?,
        errorMessage: String?
    ) {
        // Only request type 2403 is handled. On a clean success the saved address becomes the
        // shared current location and is pushed to LocationController; every 2403 event, success
        // or not, ends the registration, while other types leave it in place.
        if (requestType == 2403) {
            if (isSuccess && response is GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {
                if (response.responseContainer?.errorMessage == null &&
                    response.responseContainer?.addressSaveErrorAction == null
                ) {
                    val gsonGenericAddAddressResponse: GsonGenericAddAddressResponse = response.responseContainer
                    Companion.currentLocation = ZomatoLocationMapper.toZomatoLocation(gsonGenericAddAddressResponse.userAddress)
                    LocationController.getInstance().updateLocation(Companion.currentLocation!!, "")
                    OrderRequestHub.listeners.remove(this)
                    return
                }
            }
            OrderRequestHub.listeners.remove(this)
        }
    }

    override fun onButtonClicked(data: ButtonData?) {
        confirmButton = data
        refreshState()
    }

    override fun observePoiList(): LiveData<List<POIData>> = pois

    /**
     * Recomputes the effective address type from initialType and whether the location is an order
     * location. Example: initialType 1 on a non-order location becomes 3, so both a display title
     * and an alias are needed; on an order location the alias cannot be edited, the tag is cleared
     * and only the title counts. Type 0 always needs just the title.
     */
    fun refreshState() {
        val isOrderLocation = isOrderLocation()
        val hasTitle = !TextUtils.isEmpty(location?.displayTitle)
        val hasAlias = hasAddressAlias()
        val isValidInput = if (isOrderLocation) hasTitle else hasTitle && hasAlias
        aliasEditable.value = !isOrderLocation
        if (aliasEditable.value == false) {
            selectedTag.value = null
        }
        addressTypeState.value = when {
            initialType == 4 && isOrderLocation -> 1
            initialType == 2 && !isOrderLocation -> 3
            initialType == 3 && isOrderLocation -> 1
            initialType == 1 && !isOrderLocation -> 3
            else -> initialType
        }
        val button = confirmButton
        validityState.value = if (button == null || button.isActionDisabled == 0) {
            when (addressTypeState.value) {
                0 -> hasTitle
                1, 3, 4, 2 -> isValidInput
                else -> false
            }
        } else {
            false
        }
        updateButtonState()
    }

    override fun observeCameraLatLng(): LiveData<ZLatLng?> = latLngLiveData

    /**
     * Returns without touching the loader when no position is set. The local latLng is captured so
     * the callback tracks and applies the position that was asked for, even if the map moved
     * meanwhile.
     */
    fun fetchLocation() {
        fetchSource = "api_source_fetch_location"
        val latLng = latLng ?: return
        loadState.value = LoadState.LOADING
        errorPopupVisible.value = false
        locationFetcher.fetchLocationFromLatLng(
            latLng,
            initModel.starterConfig.resId ?: 0,
            isManualAutoDetect = false,
            forceAutoDetect = false,
            horizontalAccuracy = 0,
            timestamp = null,
            shouldCheckForAddress = isAddressFlow(),
            addressId = getUserAddress()?.id ?: 0,
            isAddressFlow = isAddressFlow(),
            forceEntityName = initModel.starterConfig.forceEntityName,
            locationType = initModel.locationType,
            source = initModel.starterConfig.source?.source?.lowercase(Locale.getDefault()),
            isMapMoved = userMovedMap,
            postbackParams = initModel.starterConfig.postbackParams,
            callback = object : Callback<LocationResult2> {
                override fun onFailure(error: Throwable?) {
                    trackLocationFailure(latLng, null, error?.message)
                    loadState.value = LoadState.FAILED
                    // Cleared so the next tracking event does not reuse the source of this
                    // attempt.
                    source = null
                }

                override fun onSuccess(response: LocationResult2) {
                    val locationResponse = response.response
                    if (response.isSuccess && locationResponse != null) {
                        if (locationResponse.status == "success") {
                            // The prompt is shown only when the starter config asks for the GPS
                            // prompt.
                            locationResponse.location?.locationPrompt?.takeIf { initModel.starterConfig.shouldShowGPSPrompt }?.let {
                                onLocationPromptShown(it)
                            }
                            if (locationResponse.uiData?.locationData?.mapData != null && firstLoad) {
                                val map = locationResponse.uiData?.locationData?.mapData
                                val builder = LatLngBounds.builder()
                                val cameraPositions = ArrayList<LatLng>()
                                map?.markerList?.forEach {
                                    cameraPositions.add(LatLng(it!!.latitude!!, it.longitude!!))
                                }
                                // Each valid path overwrites this value, so only the last one adds
                                // a camera point. Example: a path 2 km long heading 90 degrees
                                // yields a point 2 km from its start heading -90 degrees.
                                var aerialPathPoint: LatLng? = null
                                map?.aerialPaths?.forEach {
                                    // A path is skipped when its source or destination, or any of
                                    // their latitudes or longitudes, is missing.
                                    val sourceLat = it?.source?.latitude
                                    val sourceLng = it?.source?.longitude
                                    val destinationLat = it?.destination?.latitude
                                    val destinationLng = it?.destination?.longitude
                                    if (sourceLat == null || sourceLng == null || destinationLat == null || destinationLng == null) return@forEach
                                    val start = LatLng(sourceLat, sourceLng)
                                    val end = LatLng(destinationLat, destinationLng)
                                    // Point mirrored behind the path start, so the whole path stays in view
                                    aerialPathPoint = SphericalUtil.computeOffset(
                                        start,
                                        SphericalUtil.computeDistanceBetween(start, end),
                                        SphericalUtil.computeHeading(start, end) - 180
                                    )
                                }
                                aerialPathPoint?.let {
                                    cameraPositions.add(it)
                                }
                                cameraPositions.forEach {
                                    builder.include(it)
                                }
                                // LatLngBounds.Builder.build throws when nothing was included, so
                                // bounds are only published when there is at least one point.
                                if (cameraPositions.isNotEmpty()) {
                                    mapBounds.value = builder.build()
                                }
                                firstLoad = false
                            }
                            // The fetched location is applied without moving the camera, since the
                            // camera is already at the requested position.
                            setLocation(latLng, locationResponse.location, false)
                            pinMessage.value = locationResponse.pinMessageData
                            gpsMessage.value = locationResponse.uiData?.locationData?.gpsMessageData
                            // Without footer data from the server, the footer text depends on
                            // whether the new location is an order location.
                            footerData.value = locationResponse.footerData ?: FooterData(
                                ResourceHelper.getString(if (isOrderLocation()) R.string.select_delivery_location else R.string.ordersdk_select_location)
                            )
                            if (locationResponse.uiData?.locationData?.mapData != null) {
                                mapData.value = locationResponse.uiData?.locationData?.mapData
                            }
                            loadState.value = LoadState.LOADED
                            // Postback params are sent only until the first successful fetch.
                            initModel.starterConfig.postbackParams = null
                            trackLocation(latLng, false)
                        } else if (!locationResponse.title.isNullOrEmpty() && !locationResponse.subtitle.isNullOrEmpty()) {
                            addressPopupLiveData.value = locationResponse.title
                            addressSubtitle.value = locationResponse.subtitle
                            loadState.value = LoadState.LOADED
                            errorPopupVisible.value = true
                            trackLocationFailure(latLng, response.responseBody, locationResponse.title)
                        } else {
                            trackLocationFailure(latLng, response.responseBody, locationResponse.status)
                            loadState.value = LoadState.FAILED
                            source = null
                        }
                    } else {
                        trackLocationFailure(latLng, response.responseBody, response.errorMessage)
                        loadState.value = LoadState.FAILED
                        source = null
                    }
                    // Cleared on every outcome, after the tracking calls above have already read
                    // it.
                    source = null
                    // Runs on failure too, so the footer and confirm button may become null;
                    // onButtonClicked already refreshes state, and the extra refreshState repeats
                    // it.
                    selectedAddress.value = response.response?.uiData?.locationData?.locationMapFooter
                    onButtonClicked(response.response?.uiData?.locationData?.confirmButton)
                    refreshState()
                }
            }
        )
    }

    fun getUserAddress(): UserAddress? = initModel.starterConfig.mapConfig?.userAddress

    fun getSelectedTagValue(): String {
        return selectedTag.value?.value.orEmpty()
    }

    override fun observeLocationPrompt(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?> {
        return locationPromptData
    }

    /**
     * The first matching rule wins. Example: address flow, order location and a user address give
     * 2; address flow with a non-order location whose locationId is non-zero gives 4; outside the
     * address flow the result is always 0.
     */
    fun computeAddressType(): Int {
        return if (isAddressFlow() && isOrderLocation() && getUserAddress() != null) {
            2
        } else if (isAddressFlow() && isOrderLocation()) {
            1
        } else if (isAddressFlow() && location?.locationId != null && location?.locationId != 0) {
            4
        } else if (isAddressFlow()) {
            3
        } else {
            0
        }
    }

    /**
     * Names the current effective type for tracking; any other value, including 0 or null, counts
     * as confirm_location.
     */
    fun getScreenName(): String {
        return when (addressTypeState.value) {
            1 -> "save_address"
            2 -> "edit_address"
            3 -> "save_location"
            4 -> "edit_location"
            else -> "confirm_location"
        }
    }

    fun getZomatoLocation(): ZomatoLocation? = initModel.starterConfig.mapConfig?.zomatoLocation

    /**
     * Stores the flag in shouldSaveAddress; the loader LiveData is not touched.
     */
    override fun setLoading(isLoading: Boolean) {
        shouldSaveAddress = isLoading
    }

    fun getAddressAlias(): String? {
        return addressFields["AddressAlias"]
    }

    override fun observeHint(): LiveData<String?> = displayTitle

    /**
     * True when either the init model or its starter config marks the address flow.
     */
    fun isAddressFlow(): Boolean = initModel.isAddressFlow || initModel.starterConfig.isAddressFlow

    override val locationName: String
        get() = initModel.starterConfig.source?.source.orEmpty()

    fun hasAddressAlias(): Boolean = !TextUtils.isEmpty(getAddressAlias())

    fun isOrderLocation(): Boolean = location?.isOrderLocation == 1

    /**
     * Always 3 in the address flow; outside it, 3 only for a non-order location that already has
     * an alias, otherwise 4.
     */
    fun updateButtonState() {
        buttonStateLiveData.value = when {
            isAddressFlow() -> 3
            !isAddressFlow() && !isOrderLocation() && hasAddressAlias() -> 3
            else -> 4
        }
    }

    /**
     * Only the edit types preload an alias: 4 from the location alias, 2 from the user address
     * alias. A non-empty alias selects the tag whose value matches ignoring case, else the default
     * tag; an empty alias selects no tag.
     */
    fun initAddressTag() {
        addressFields.clear()
        when (initialType) {
            4 -> addressFields["AddressAlias"] = getZomatoLocation()?.locationAlias.orEmpty()
            2 -> addressFields["AddressAlias"] = getUserAddress()?.alias.orEmpty()
        }
        val typedValue = getAddressAlias()?.lowercase(Locale.getDefault())
        if (!TextUtils.isEmpty(typedValue)) {
            addressTags.firstOrNull {
                it.value.equals(typedValue, true)
            }?.let {
                selectedTag.value = it
            }
            if (selectedTag.value == null) {
                selectedTag.value = addressTags.firstOrNull { it.default }
            }
        } else {
            selectedTag.value = null
        }
    }

    /**
     * Repeats the request named by fetchSource; the location fetch is skipped while no position is
     * set.
     */
    override fun onRetry() {
        when (fetchSource) {
            "api_source_fetch_location" -> if (latLng != null) {
                fetchLocation()
            }
            "api_source_fetch_predicted_location" -> getUserAddress()?.id?.let { id ->
                fetchSource = "api_source_fetch_predicted_location"
                loadState.value = LoadState.LOADING
                errorPopupVisible.value = false
                locationFetcher.fetchUserAddress(id, object : Callback<PredictedAddressResponse> {
                    // A predicted location is applied with a camera move, and a null one clears
                    // the location.
                    override fun onSuccess(t: PredictedAddressResponse) {
                        val response = t.predictedLocation
                        setLocation(response?.latLng, response, true)
                        loadState.value = LoadState.LOADED
                    }

                    override fun onFailure(error: Throwable?) {
                        loadState.value = LoadState.FAILED
                    }
                })
            }
        }
    }

    /**
     * Replaces location and position together and republishes the screen fields. Polygon points
     * come from the first selected POI, which also sets the location's poiId; missing vertex
     * coordinates become 0.0.
     */
    fun setLocation(latLng: ZLatLng?, location: ZomatoLocation?, moveCamera: Boolean) {
        this.location = location
        this.latLng = latLng
        pois.value = location?.pois
        displayTitle.value = location?.displayTitle
        displaySubtitle.value = location?.displaySubtitle
        o2Serviceable.value = location?.place?.isO2Serviceablity
        if (moveCamera) {
            latLngLiveData.value = this.latLng
        } else {
            latLngLiveData.value = null
        }
        polygonPoints = location?.pois?.firstOrNull {
            it.isSelected == true
        }?.let { poi ->
            location?.poiId = poi.id
            poi.polygon?.map {
                ZLatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
            }
        }
        refreshState()
        // Evaluated after refreshState so it reads the updated effective type.
        saveButtonVisible.value = addressTypeState.value == 3 || addressTypeState.value == 4
    }

    /**
     * Deselecting clears the tag, so the alias becomes empty and the input turns invalid for types
     * that need one.
     */
    override fun onAddressTagSelected(tag: AddressTag, isSelected: Boolean) {
        trackingHelper?.trackSelectorFieldTapped(
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            location,
            getUserAddress()?.id,
            getZomatoLocation()?.locationId,
            getScreenName(),
            tag.identifier,
            tag.title,
            isSelected
        )
        selectedTag.value = if (isSelected) tag else null
        addressFields["AddressAlias"] = getSelectedTagValue()
        refreshState()
        trackingHelper?.trackNickNameSelected(
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            location,
            getUserAddress()?.id,
            getZomatoLocation()?.locationId,
            getScreenName(),
            tag.identifier
        )
    }

    /**
     * errorCode receives the raw response body, or null for a network failure.
     */
    fun trackLocationFailure(latLng: ZLatLng, errorCode: String?, message: String?) {
        trackingHelper?.trackMapApiFailed(
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            errorCode,
            message,
            getScreenName(),
            source
        )
    }

    override fun observeTitle(): LiveData<String?> = addressSubtitle

    override fun observeSubmitState(): LiveData<LoadState?> = saveLoadState

    fun trackLocation(latLng: ZLatLng, isInitial: Boolean) {
        trackingHelper?.trackMapApiSuccess(
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            location,
            getUserAddress()?.id,
            getZomatoLocation()?.locationId,
            getScreenName(),
            source,
            isInitial
        )
    }

    override fun observeLocationLoading(): LiveData<Boolean> = o2Serviceable

    override fun observeMapData(): LiveData<MapData> = mapData

    /**
     * Force entity and location type are meant for a single fetch, so they are cleared once it has
     * been scheduled or skipped.
     */
    fun clearForceEntity() {
        initModel.starterConfig.forceEntityName = null
        initModel.locationType = null
    }

    override fun onAddressChanged(field: String, value: String) {
        addressFields[field] = value
        refreshState()
    }

    override fun observeMarkerIcon(): LiveData<Int> = addressTypeState

    // Resuming from the confirm button tracks the confirm click.
    override fun onResume() = trackConfirmLocation()

    fun trackConfirmLocation() {
        trackingHelper?.trackNextTapped(
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            location,
            getUserAddress()?.id,
            getZomatoLocation()?.locationId,
            getScreenName(),
            "confirm_location",
            placeId,
            validityState.value ?: false
        )
    }

    override fun observeLoadState(): LiveData<LoadState?> = loadState

    override fun observeFooterData(): LiveData<FooterData> = footerData

    // A prompt's save-address action saves the address as the done button does.
    override fun onSaveAddressAction() = onDoneClicked()

    /**
     * The selected POI is sent as JSON holding only its id, name and heuristics, and its id is
     * also written to the location's poiId.
     */
    override fun onDoneClicked() {
        val selectedPoi = location?.pois?.firstOrNull {
            it.isSelected == true
        }?.let { poi ->
            location?.poiId = poi.id
            POIData(poi.id, poi.name, poi.heuristics)
        }
        // The arguments are positional; a null location serializes as the string "null" for
        // coordinates and ids, and the result arrives in onRequestFinished. A failed save has
        // left the hub, so each save listens again.
        OrderRequestHub.addListener(this)
        OrderRequestHub.placeOrder(
            "", "", "", "0", "", addressId.toString(), "",
            "", location?.latitude.toString(), location?.longitude.toString(), location?.place,
            false, location?.locationId.toString(), ResponseParser.gson.toJson(selectedPoi),
            ResponseParser.gson.toJson(location?.addressTemplate),
            LocationController.latitude.toString(),
            LocationController.longitude.toString(),
            LocationController.getCityId().toString(), shouldSaveAddress,
            LocationController.hasFineLocationPermission(), LocationController.isLocationEnabled(), true
        )
    }

    override val addressResult: AddressResultModel?
        get() = addressResultModel

    /**
     * Resets the error popup and the drag flag, then moves the camera to the picked location. A
     * force entity name is sent only when the location has no address id (0).
     */
    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        errorPopupVisible.value = false
        userMovedMap = false
        setLocation(zomatoLocation.latLng, zomatoLocation, true)
        if (location?.shouldRefresh == true) {
            initModel.starterConfig.forceEntityName = zomatoLocation.entityName.takeIf { zomatoLocation.addressId == 0 }
            onTitleChanged("add_address")
            initModel.locationType = zomatoLocation.locationType
            handler.postDelayed({
                fetchLocation()
                clearForceEntity()
            }, 1000L)
        } else {
            handler.postDelayed({
                loadState.value = LoadState.LOADED
            }, 1500L)
            clearForceEntity()
        }
        location?.place?.placeId?.let {
            placeId = it
        }
    }

    /**
     * Falls back to the "LOCATION_GPS_PROMPT" type when the prompt has none.
     */
    override fun onLocationPromptShown(locationPrompt: ZomatoLocation.LocationPrompt) {
        locationPromptData.value = UpdateLocationPromptFragment.LocationPromptInitModel(
            locationPrompt?.url,
            locationPrompt?.primaryButton,
            locationPrompt?.secondaryButton,
            ZTextData.create(26, locationPrompt?.title, textColor = R.color.sushi_grey_900),
            ZTextData.create(23, locationPrompt?.subtitle, textColor = R.color.sushi_grey_600),
            locationPrompt?.type ?: "LOCATION_GPS_PROMPT",
            locationPrompt?.orientation
        )
    }

    override fun observeFooter(): LiveData<LocationMapFooter> = selectedAddress

    /**
     * Types 1 and 2 make no request: the submit state is set to loaded only when input is valid.
     * Types 3 and 4 fire noAliasEvent without an alias; otherwise they save through the
     * repository, and nothing happens while location or position is null. Other types do nothing.
     */
    override fun onUseCurrentLocation() {
        val type = addressTypeState.value
        if (type == 1 || type == 2) {
            if (validityState.value == true) {
                saveLoadState.value = LoadState.LOADED
            }
        } else if (type == 3 || type == 4) {
            if (!hasAddressAlias()) {
                noAliasEvent.value = null
            } else if (location != null && latLng != null) {
                saveLoadState.value = LoadState.LOADING
                locationFetcher.saveLocation(
                    latLng!!,
                    location!!,
                    getZomatoLocation()?.locationId?.toString() ?: "",
                    getUserAddress()?.id?.toString() ?: "",
                    getAddressAlias().orEmpty(),
                    object : Callback<ZomatoLocation> {
                        override fun onSuccess(t: ZomatoLocation) {
                            // A saved address (type 2) or saved location (type 4) carries its old
                            // type and id; other types carry neither.
                            addressResultModel = AddressResultModel(
                                when (initialType) {
                                    2 -> SavedLocationType.TYPE_ADDRESS
                                    4 -> SavedLocationType.TYPE_LOCATION
                                    else -> null
                                },
                                when (initialType) {
                                    2 -> getUserAddress()?.id
                                    4 -> getZomatoLocation()?.locationId
                                    else -> null
                                },
                                null,
                                t
                            )
                            saveLoadState.value = LoadState.LOADED
                        }

                        override fun onFailure(error: Throwable?) {
                            saveLoadState.value = LoadState.FAILED
                        }
                    }
                )
            }
        }
    }

    /**
     * Only tracking; the prompt text is the title and subtitle joined with no separator.
     */
    override fun onItemSelected(locationMapFooter: LocationMapFooter) {
        trackingHelper?.trackMapPagePromptImpression(
            locationMapFooter.type.orEmpty(),
            locationMapFooter.title?.text.orEmpty() + locationMapFooter.subtitle?.text.orEmpty(),
            initModel.starterConfig.sessionId.orEmpty(),
            latLng,
            location,
            confirmButton?.isActionDisabled ?: 0,
            getScreenName()
        )
    }

    override fun onPromptDismissed() {
        // Puts the loader back into loading without starting a request.
        loadState.value = LoadState.LOADING
    }

    override fun onStatusUpdate(requestType: Int, requestId: Int, message: String?, response: Any?) {
    }
}
