/*
 * Handles a login-details result. On success it stores the returned user and applies the held
 * city, location and building ids to the repository; on failure it sets loading to false and
 * publishes an error resource.
 */
package app.location.repository

import app.network.Callback
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.location.activity.ValtaVoRepository
import com.library.tonguestun.faworderingsdk.user.models.FWLoginDetails
import com.zomato.commons.network.Resource

class CityLocationCallback(
    private val repository: ValtaVoRepository,
    private val cityId: String?,
    private val locationId: String?,
    private val buildingId: String?
) : Callback<FWLoginDetails> {

    override fun onSuccess(response: FWLoginDetails) {
        // The user is saved only when both data and its user are present, but the ids are applied
        // in every success case.
        response.data?.let { userData ->
            userData.user?.let { PrivoLiaSDK.saveUserDetails(userData.id!!, it) }
        }
        repository.setCityLocation(cityId, locationId, buildingId)
        repository.loadingState.value = true
    }

    override fun onFailure(t: Throwable?) {
        repository.loadingState.value = false
        repository.locationsResource.value = Resource.error()
    }
}
