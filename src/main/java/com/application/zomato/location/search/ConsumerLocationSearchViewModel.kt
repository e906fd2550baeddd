/*
 * View model for location search that, besides the base class's search results, keeps three extra
 * sections of saved, recent and nearby locations fed by the repository's LiveData. In init, three
 * LocationListObserver instances are attached to itemsLiveData as sources. Each one turns its list
 * into items with createItems, stores them in the matching field, and refreshes the items only
 * when no query is active. addExtraItems then appends those sections, each under a lazily built
 * header. Selections go through handleLocationSelection or onAddressSelected. These either emit
 * events directly or push the location to LocationController and hear back through
 * locationCallback.
 */
package com.application.zomato.location.search

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import app.location.data.LocationListProvider
import app.core.commons.helpers.ResourceUtils
import app.list.item.Typed
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.location.mapper.ZomatoLocationMapper
import app.core.android.ordering.location.tracking.LocationSearchCallback

class ConsumerLocationSearchViewModel(
        private val repo: LocationListProvider,
        trackingInterface: LocationSearchCallback
) : LocationSearchViewModel(repo, trackingInterface) {

    /**
     * Null until the repository's saved-locations source first emits a non-null list; it is set
     * only by LocationListObserver, as are the two fields below.
     */
    private var savedLocations: List<Typed>? = null
    private var recentLocations: List<Typed>? = null
    private var nearbyLocations: List<Typed>? = null

    class ViewModelFactory(
            private val repo: LocationListProvider,
            private val trackingInterface: LocationSearchCallback
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConsumerLocationSearchViewModel(repo, trackingInterface) as T
        }
    }

    /**
     * Sections follow the base items in the order nearby, saved, recent. Saved is skipped when
     * empty, while nearby and recent add their header even for an empty list.
     */
    override fun addExtraItems(list: ArrayList<Typed>) {
        super.addExtraItems(list)
        // While auto-detecting, none of the three sections are appended, though their stored lists
        // are kept.
        if (!isAutoDetecting) {
            nearbyLocations?.let {
                list.add(nearbyLocationsTitle.value)
                list.addAll(it)
            }
            savedLocations?.let {
                if (it.isNotEmpty()) {
                    list.add(savedLocationsTitle.value)
                    list.addAll(savedLocations as List<Typed>)
                }
            }
            recentLocations?.let {
                list.add(recentLocationsTitle.value)
                list.addAll(it)
            }
        }
    }

    /**
     * Completes the app-wide update started in onAddressSelected or handleLocationSelection.
     * Success forwards the location with the repository's result type; dismissal shows a retry
     * message and clears the loading flag that was set before the update.
     */
    private val locationCallback = object : LocationChangeListener {
        override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
            getLocationSelectedEvent()?.value = Pair(zomatoLocation, repo.getResultType())
        }

        override fun onLocationDismissed() {
            getMessageEvent()?.value = ResourceUtils.getString(R.string.error_try_again)
            getLoadingEvent()?.value = false
        }
    }

    override fun onAddressSelected(userAddress: UserAddress) {
        val zomatoLocation = ZomatoLocationMapper.toZomatoLocation(userAddress)
        when {
            // With an app-wide change the result arrives later through locationCallback, so
            // loading is switched on first; otherwise the location is emitted at once.
            repo.isChangeLocationAppWide() -> {
                getLoadingEvent()?.value = true
                LocationController.getInstance()
                        .updateLocationWithListener(zomatoLocation, locationCallback, getSourceName().orEmpty(), false)
            }
            else -> getLocationSelectedEvent()?.value = Pair(zomatoLocation, repo.getResultType())
        }
    }

    override fun onLocationItemFallback(data: LocationItemData) {
        // Only a non-null, non-zero location id is used; it is converted with toInt and handed to
        // the repository as the selected index.
        if (data.zomatoLocation?.locationId != null
                && data.zomatoLocation?.locationId != 0
        ) {
            data.zomatoLocation?.locationId?.toInt()?.let { repo.setSelectedIndex(it) }
        }
    }

    /**
     * Searched, recent and nearby entries are accepted only when they have coordinates; any other
     * identifier, including null, is always valid.
     */
    override fun isValidLocationSelection(location: ZomatoLocation, identifier: String?): Boolean =
            if (identifier == "searched" || identifier == "recent_location" || identifier == "nearby_location")
                if (location.latLng != null) true else false
            else
                true

    /**
     * Does nothing when the item has no location. Otherwise it tracks first, then picks one
     * outcome: external, recent or nearby locations open the confirm screen; else, if the starter
     * config needs an address model, an address result is emitted; else the location is updated
     * app-wide or emitted directly.
     */
    override fun handleLocationSelection(data: LocationItemData, identifier: String) {
        data.zomatoLocation?.let {
            trackLocationResult(data, identifier)
            when {
                repo.isExternalLocation(it) ||
                        identifier == "recent_location" || identifier == "nearby_location" -> {
                    getOpenConfirmEvent()?.value = buildConfirmModel(it)
                }
                else -> {
                    when {
                        repo.getStarterConfig().needAddressModel -> when {
                            // A non-zero addressId is looked up as a saved address; if
                            // findAddressFor returns null, no event is emitted at all.
                            it.addressId != 0 -> findAddressFor(it)?.let { address ->
                                getAddressSelectedEvent()?.value = Pair(
                                        AddressResultModel(userAddress = address), repo.getResultType()
                                )
                            }
                            else -> getAddressSelectedEvent()?.value = Pair(
                                    AddressResultModel(zomatoLocation = it), repo.getResultType()
                            )
                        }
                        repo.isChangeLocationAppWide() -> {
                            getLoadingEvent()?.value = true
                            LocationController.getInstance()
                                    .updateLocationWithListener(it, locationCallback, getSourceName().orEmpty(), false)
                        }
                        else -> getLocationSelectedEvent()?.value = Pair(it, repo.getResultType())
                    }
                }
            }
        }
    }

    /**
     * States 2 and 3 count as retry states; every other value does not.
     */
    override fun isRetryState(state: Int): Boolean = state == 2 || state == 3

    override fun trackLocationResult(data: LocationItemData, identifier: String): Boolean {
        // Base tracking runs for every identifier; recent and saved selections also fire their own
        // trigger and return true whatever the base result was.
        val tracked = super.trackLocationResult(data, identifier)
        return when (identifier) {
            "recent_location" -> {
                trackTrigger("selected_recent_location")
                true
            }
            "saved_location" -> {
                trackTrigger("selected_popular_location")
                true
            }
            else -> tracked
        }
    }

    // Index 0: saved locations, 1: recent locations, 2: nearby locations
    class LocationListObserver(
            private val index: Int,
            private val viewModel: ConsumerLocationSearchViewModel
    ) : Observer<List<ZomatoLocation>?> {
        /**
         * Null lists are ignored and leave the previous section in place. While a query is active
         * the new list is stored but not shown; addExtraItems picks it up on a later refresh.
         */
        override fun onChanged(list: List<ZomatoLocation>?) {
            when (index) {
                DEFAULT_INDEX -> list?.let {
                    viewModel.savedLocations = viewModel.createItems(it, "saved_location", true)
                    if (!viewModel.hasQuery()) {
                        viewModel.refreshItems()
                    }
                }
                1 -> list?.let {
                    viewModel.recentLocations = viewModel.createItems(
                            it, "recent_location", false
                    )
                    if (!viewModel.hasQuery()) {
                        viewModel.refreshItems()
                    }
                }
                2 -> list?.let {
                    viewModel.nearbyLocations = viewModel.createItems(
                            it, "nearby_location", false
                    )
                    if (!viewModel.hasQuery()) {
                        viewModel.refreshItems()
                    }
                }
                else -> throw NullPointerException()
            }

        }

    }

    /**
     * Builds one LocationItemData per location in input order, with position equal to its index,
     * and only the first gets a top separator; for example three places give positions 0, 1 and 2
     * with the separator on 0.
     */
    fun createItems(list: List<ZomatoLocation>, identifier: String, addEditOption: Boolean): List<Typed> =
            ArrayList<Typed>(list.size).apply {
                list.forEachIndexed { i, place ->
                    LocationItemData().apply {
                        if (i == 0) {
                            showTopSeparator = true
                        }
                        position = i
                        this.identifier = identifier
                        title = place.displayTitle
                        subTitle = place.displaySubtitle
                        zomatoLocation = place
                        showEditOptions = addEditOption
                        icon = place.icon
                        distance = place.distanceText
                        add(this)
                    }
                }
            }

    /**
     * Each header is built once, on first use in addExtraItems, and the same instance is reused on
     * every refresh.
     */
    private val savedLocationsTitle =
            lazy { createSectionHeader(ResourceUtils.getString(R.string.saved_locations_header)) }
    private val recentLocationsTitle =
            lazy { createSectionHeader(ResourceUtils.getString(R.string.app_recent_locations)) }
    private val nearbyLocationsTitle =
            lazy { createSectionHeader(ResourceUtils.getString(R.string.app_nearby_locations)) }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These indexes must match the branches in LocationListObserver.onChanged; an index with no
     * branch makes it throw.
     */
    init {
        itemsLiveData.addSource(repo.getSavedLocations(), LocationListObserver(DEFAULT_INDEX, this))
        itemsLiveData.addSource(repo.getRecentLocations(), LocationListObserver(1, this))
        itemsLiveData.addSource(repo.getNearbyLocations(), LocationListObserver(2, this))
    }
}
