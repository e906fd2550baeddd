/*
 * Extends LocationSearchViewModel2 and also serves as the LocationListProvider, keeping saved,
 * recent and nearby locations in three LiveData lists exposed read-only. fetchUserAddresses runs
 * the base fetch first and then fills each list only when its starterConfig flag is set. Saved
 * locations come from a remote callback, nearby ones from the map config's POIs or else the POI
 * fetcher, and recent ones from the local DB. onAddressChanged and setSelectedIndex then edit the
 * saved list in place. The callbacks post only non-empty results, so a failure or empty reply
 * keeps the previous list.
 */
package com.application.zomato.location.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.Callback
import app.base.commons.network.models.StatusResponse
import app.utils.Prefs
import app.location.data.LocationListProvider
import app.location.data.fetch.PoiListFetcher
import app.location.data.remote.LocationRemoteSource
import app.cache.OrderRequestHub
import app.location.core.LocationController
import app.order.core.common.location.addresses.UserAddressesFetcher
import app.locationsearch.LocationSearchViewModel2
import app.location.search.api.LocationRepository
import app.util2.toNonNullString
import com.application.zomato.db.ZLocationDB
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.zomato.commons.network.LoadState

/**
 * Repo holding the saved, recent and nearby locations shown on the location search page.
 */
class ConsumerLocationSearchRepo(
    userAddressesFetcher: UserAddressesFetcher,
    locationSearchResultsFetcher: LocationRepository,
    private val userSavedLocationsFetcher: LocationRemoteSource,
    private val nearbyLocationsFetcher: PoiListFetcher,
    private val starterConfig: LocationSearchActivityStarterConfig
) : LocationSearchViewModel2(
    userAddressesFetcher = userAddressesFetcher,
    locationSearchResultsFetcher = locationSearchResultsFetcher,
    starterConfig = starterConfig

), LocationListProvider {

    /**
     * Written with value on the calling thread in onAddressChanged and setSelectedIndex, and with
     * postValue from SavedLocationsCallback.
     */
    private val savedLocations = MutableLiveData<List<ZomatoLocation>>()
    private val recentLocations: MutableLiveData<List<ZomatoLocation>> = MutableLiveData()
    private val nearbyLocations: MutableLiveData<List<ZomatoLocation>> = MutableLiveData()

    override fun onAddressChanged(addressModel: AddressResultModel) {
        // Works on a copy, which is empty when nothing is loaded yet, so the LiveData's current
        // list is never mutated.
        val locationsList = mutableListOf<ZomatoLocation>().also {
            savedLocations.value?.let { list -> it.addAll(list) }
        }
        var locations = locationsList
        var required = false
        if (addressModel.oldState === SavedLocationType.TYPE_LOCATION) {
            val locationId = addressModel.oldId?.toInt()
            if (locationId != null) {
                // Example: saved [A(id 5), B(id 7)] with oldId 5 leaves [B] and marks the list for
                // publishing.
                required = true
                // distinctBy { it } also drops entries equal to an earlier one.
                locations = locationsList.filter { it.locationId == null || it.locationId != locationId }
                    .distinctBy { it }.toMutableList()
            }
        }
        val zomatoLocation = addressModel.zomatoLocation
        // Only a location with a non-null, non-zero id is appended, at the end; continuing the
        // example, new id 9 gives [B, C(id 9)].
        if (zomatoLocation?.locationId != null && addressModel.zomatoLocation?.locationId != 0) {
            addressModel.zomatoLocation?.run {
                required = true
                locations.add(this)
            }
        }

        // Publishes only when something was removed or added, so observers are not notified for
        // unrelated address changes.
        if (required) savedLocations.value = locations
    }

    override suspend fun fetchUserAddresses() {
        super.fetchUserAddresses()
        if (starterConfig.showUserSavedLocations) {
            // The callback keeps a reference to this repo and posts into savedLocations when it
            // returns.
            userSavedLocationsFetcher.fetchLocations(SavedLocationsCallback(this))
        }

        if (starterConfig.showNearbyLocations) {
            val list = starterConfig.mapConfig?.zomatoLocation
            // An empty POI list counts as missing and falls through to the network fetch.
            val pois = list?.pois?.takeIf { it.isNotEmpty() }
            if (list != null && pois != null) {
                // Each POI becomes a ZomatoLocation; a missing latitude or longitude becomes 0.0,
                // and every entry shares the parent's pois, addressTemplate, place and city.
                nearbyLocations.postValue(pois.map {
                    ZomatoLocation().apply {
                        displayTitle = it.name.toNonNullString()
                        displaySubtitle = it.heuristics.toNonNullString()
                        entityName = it.name.toNonNullString()
                        entityLatitude = it.latitude ?: 0.0
                        entityLongitude = it.longitude ?: 0.0
                        this.pois = list.pois
                        addressTemplate = list.addressTemplate
                        isOrderLocation = 1
                        place = list.place
                        city = list.city
                        icon = it.icon
                        distanceText = it.distanceText
                    }
                })
            } else {
                nearbyLocationsFetcher.fetchPois(NearbyLocationsCallback(this))
            }
        }

        if (starterConfig.showRecentLocations) {
            // The null-safe chain posts null when the DB instance or DAO is unavailable.
            recentLocations.postValue(ZLocationDB.getInstance()?.zLocationDAO()?.getLocations())
        }
    }

    override fun setSelectedIndex(id: Int) {
        loadState.value = 3 to LoadState.LOADING
        userSavedLocationsFetcher.fetchLocationDetails(id, object : Callback<StatusResponse> {
            override fun onFailure(error: Throwable?) {
                loadState.value = 3 to LoadState.FAILED
            }

            override fun onSuccess(response: StatusResponse) {
                // Status matching ignores case; any other status goes through onFailure(null), so
                // it also ends in FAILED under the same key 3.
                if (response.status.equals("success", true)) {
                    loadState.value = 3 to LoadState.LOADED
                    // Removes the entry with this id; if the list was never loaded, nothing is
                    // set.
                    savedLocations.value?.filter {
                        it.locationId == null || it.locationId != id
                    }?.let { savedLocations.value = it }
                    // Called with appContext as the Context receiver of the private extension
                    // below.
                    OrderRequestHub.appContext.handleDefaultLocationChanged(id, starterConfig.source?.source.toNonNullString())
                } else {
                    onFailure(null)
                }
            }
        })
    }

    /**
     * Passes the changed location id to the location controller and to every registered listener.
     */
    private fun Context.handleDefaultLocationChanged(addressId: Int, webviewUiType: String) {
        // The controller is refreshed before any listener is notified.
        LocationController.getInstance().refreshIfLocationIdMatches(addressId, webviewUiType)

        // Each listener receives the same arguments, with the user id read from prefs and
        // defaulting to 0.
        for (listener in OrderRequestHub.listeners) {
            listener.onOrderEvent(
                2408,
                Prefs.getInt("uid", 0),
                addressId,
                null,
                addressId,
                true,
                addressId.toString(),
                webviewUiType
            )
        }
    }

    /**
     * Posts the fetched user saved locations when the list is not empty.
     */
    class SavedLocationsCallback(private val repo: ConsumerLocationSearchRepo) : Callback<List<ZomatoLocation>> {
        override fun onSuccess(response: List<ZomatoLocation>) {
            // postValue lets the callback arrive on any thread, and an empty response keeps the
            // previous list.
            response.takeIf { it.isNotEmpty() }?.let(repo.savedLocations::postValue)
        }

        override fun onFailure(error: Throwable?) {
            //no-op
        }
    }

    /**
     * Posts the fetched nearby locations when the list is not empty.
     */
    class NearbyLocationsCallback(private val repo: ConsumerLocationSearchRepo) : Callback<List<ZomatoLocation>> {
        override fun onSuccess(response: List<ZomatoLocation>) {
            // As in SavedLocationsCallback, an empty response and failures leave nearbyLocations
            // unchanged.
            response.takeIf { it.isNotEmpty() }?.let(repo.nearbyLocations::postValue)
        }

        override fun onFailure(error: Throwable?) {
            //no-op
        }
    }

    /**
     * Exposed as LiveData so callers can observe the list but not set it.
     */
    override fun getSavedLocations(): LiveData<List<ZomatoLocation>> {
        return savedLocations
    }

    override fun getRecentLocations(): LiveData<List<ZomatoLocation>> {
        return recentLocations
    }

    override fun getNearbyLocations(): LiveData<List<ZomatoLocation>> {
        return nearbyLocations
    }
}
