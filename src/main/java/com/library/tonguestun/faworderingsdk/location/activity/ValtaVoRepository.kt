/*
 * Fetches cities and saves the user's cafe choice for the city picker, exposing results through
 * LiveData fields. fetchCities posts a loading Resource, then success or error. updateCafe hands a
 * profile update to UserRepositoryImpl with a CityLocationCallback. setCityLocation writes the
 * choice to LocationStorage.
 */
package com.library.tonguestun.faworderingsdk.location.activity

import androidx.lifecycle.MutableLiveData
import app.location.repository.CityLocationCallback
import app.location.storage.LocationStorage
import app.network.Callback
import app.utils.BasePreferencesManager
import app.ui.action.ActionData2
import app.location.network.datasource.PlacesDataSource
import user.profile.api.UserRepositoryImpl
import com.library.tonguestun.faworderingsdk.location.models.AllPlacesResponse
import com.library.tonguestun.faworderingsdk.location.models.City
import com.library.tonguestun.faworderingsdk.location.models.CityAttribute
import com.library.tonguestun.faworderingsdk.location.models.FWLocation
import com.library.tonguestun.faworderingsdk.location.models.FWLocationItem
import com.library.tonguestun.faworderingsdk.location.models.Location
import com.library.tonguestun.faworderingsdk.baseclasses.FwUserState
import com.library.tonguestun.faworderingsdk.user.models.UpdateUserProfileRequestBody
import com.library.tonguestun.faworderingsdk.user.models.UserCafeObj
import com.zomato.commons.network.Resource

class ValtaVoRepository(
    private val locationFetcher: PlacesDataSource,
    private val userInfoFetcher: UserRepositoryImpl
) : ActionData2<ActionData2.ActionCallback>() {

    /**
     * Set to false in init, so it holds false rather than null until a save completes.
     */
    val loadingState = MutableLiveData<Boolean>()
    val citiesResource = MutableLiveData<Resource<List<City>>>()
    val locationsResource = MutableLiveData<Resource<List<Location>>>()
    private val userId by lazy { BasePreferencesManager.getString("fw_user_id", "") }
    var cityAttribute: CityAttribute? = null

    init {
        loadingState.value = false
    }

    fun fetchCities(latitude: Double?, longitude: Double?) {
        citiesResource.value = Resource.loading()
        locationFetcher.fetchPlaces(latitude, longitude, object : Callback<AllPlacesResponse> {
            override fun onFailure(throwable: Throwable?) {
                citiesResource.value = Resource.error(throwable?.localizedMessage)

            }

            override fun onSuccess(response: AllPlacesResponse) {
                // A success with null data is routed to onFailure(null), giving an error Resource
                // with a null message.
                response.data?.let {
                    citiesResource.value = Resource.success(it)
                } ?: onFailure(null)
            }
        })
    }

    /**
     * Saves the picked cafe (city, location, building) as the user's cafe selection; once the
     * server has saved it, CityLocationCallback stores it and sets loadingState to true.
     */
    fun updateCafe(cityId: String, locationId: String, buildingId: String) {
        // The same three ids go into both the request body and the callback, so what is stored
        // locally matches what was sent.
        userInfoFetcher.updateUserProfile(
            UpdateUserProfileRequestBody(
                FwUserState.CAFE_SELECTION.userState,
                currentCafe = UserCafeObj(cityId, locationId, buildingId)
            ),
            CityLocationCallback(this, cityId, locationId, buildingId)
        )
    }

    /**
     * Stores the picked city, location and building as the saved location; a section keeps its
     * stored name while its id stays the same.
     */
    fun setCityLocation(cityId: String?, locationId: String?, buildingId: String?) {
        val storage = LocationStorage()
        val saved = storage.loadSavedLocation()
        // A stored name is kept only when its id equals the new id, and two null ids also count as
        // equal. For example, saved city ("7", "Pune") with cityId "7" keeps "Pune", while cityId
        // "9" gives ("9", null).
        fun item(id: String?, old: FWLocationItem?) = FWLocationItem(id, old?.name?.takeIf { old.id == id })
        // All three sections are written together, replacing the whole saved location.
        storage.saveLocation(FWLocation(item(cityId, saved.city), item(locationId, saved.location), item(buildingId, saved.building)))
    }
}
