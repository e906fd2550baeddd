/*
 * Reports the result of saving the confirmed location into ConfirmLocationRepo. On success it
 * stores the returned location and wraps it in an AddressResultModel whose saved type and id both
 * come from the repository's initialType. Only then is saveLoadState set to LOADED, so observers
 * of LOADED find both values already in place.
 */
package app.location.addressform

import app.network.Callback
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.zomato.commons.network.LoadState

internal class AddressResultCallback(private val repository: ConfirmLocationRepo) : Callback<Any?> {

    override fun onSuccess(response: Any?) {
        val newLocation = response as ZomatoLocation
        repository.location = newLocation
        // Built after repository.location is assigned because its last argument reads that field
        // back; the third argument is always null here.
        repository.addressResultModel = AddressResultModel(
            getLocationType(),
            getLocationId(),
            null,
            repository.location
        )
        repository.saveLoadState.value = LoadState.LOADED
    }

    override fun onFailure(throwable: Throwable?) {
        // A failure changes only saveLoadState; location and addressResult keep their old
        // values.
        repository.saveLoadState.value = LoadState.FAILED
    }

    // initialType 2 is a saved address, 4 a saved location
    private fun getLocationType(): SavedLocationType? {
        return when (repository.initialType) {
            2 -> SavedLocationType.TYPE_ADDRESS
            4 -> SavedLocationType.TYPE_LOCATION
            else -> null
        }
    }

    /**
     * Example: initialType 4 yields the location's locationId, or null when getZomatoLocation()
     * returns null; any value other than 2 or 4 gives a null id and a null type.
     */
    private fun getLocationId(): Int? {
        return when (repository.initialType) {
            2 -> repository.getUserAddress()?.id
            4 -> repository.getZomatoLocation()?.locationId
            else -> null
        }
    }
}
