/*
 * Applies a predicted-address response to ConfirmLocationRepo. A failed call, or a response
 * without an address, schedules loadState FAILED 1.5 s later. Otherwise it stores the address in
 * the map config, re-initialises tags, sets the location with the camera moved, shows and updates
 * the save button, refreshes state and posts LOADED 1.5 s later through LoadedStateRunnable. Both
 * paths clear source at once, before the delayed state lands.
 */
package app.location.addressform

import app.address.model.PredictedAddressResponse
import app.location.mapper.ZomatoLocationMapper
import app.network.Callback
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.zomato.commons.network.LoadState

internal class LocationConfirmCallback(internal val repository: ConfirmLocationRepo) : Callback<Any?> {

    override fun onSuccess(response: Any?) {
        val newResponse = response as PredictedAddressResponse

        val userAddress = newResponse.address
        if (userAddress == null) {
            setFailedAfterDelay()
            return
        }

        // predictedLocation wins; the address is mapped into a location only when that field is
        // absent.
        val location = newResponse.predictedLocation
            ?: ZomatoLocationMapper.toZomatoLocation(userAddress)

        repository.initModel.starterConfig.mapConfig?.userAddress = userAddress
        repository.initAddressTag()

        repository.setLocation(
            location.latLng,
            location,
            moveCamera = true
        )
        repository.saveButtonVisible.value = true
        repository.updateButtonState()

        repository.refreshState()
        repository.handler.postDelayed(
            LoadedStateRunnable(this),
            1500L
        )
        repository.source = null
    }

    override fun onFailure(throwable: Throwable?) {
        setFailedAfterDelay()
    }

    private fun setFailedAfterDelay() {
        ConfirmLocationRepo.Companion.currentLocation
        repository.handler.postDelayed({
            repository.loadState.value = LoadState.FAILED
        }, 1500L)
        repository.source = null
    }
}
