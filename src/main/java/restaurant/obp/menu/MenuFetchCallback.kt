/*
 * Receives the menu fetch result and publishes it into the repository's resourceLiveData as
 * success or error, logging a menu-loaded event on success.
 */
package restaurant.obp.menu

import app.analytics6.RestaurantEvents
import app.net.livedata.BaseApiCallback
import com.library.zomato.ordering.data.NewRestaurant
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class MenuFetchCallback(private val repository: ObpMenuRepository, private val resId: String) : BaseApiCallback<NewRestaurant>() {
    override fun onFailureImpl(call: Call<NewRestaurant>, t: Throwable) {
        // LiveData.setValue must be called on the main thread.
        repository.resourceLiveData.value = Resource.error<NewRestaurant>(t.localizedMessage)
    }

    override fun onResponseImpl(call: Call<NewRestaurant>, response: Response<NewRestaurant>) {
        // A 2xx with a null body and any non-2xx both go to onFailure with the status code; for
        // example, 204 with no body gives "error 204".
        if (response.isSuccessful) {
            response.body()?.apply {
                repository.resourceLiveData.value = Resource.success(this)
                RestaurantEvents.logEvent("ResMenuTabLoaded", resId)
            } ?: onFailure(call, Throwable("error ${response.code()}"))
        } else onFailure(call, Throwable("error ${response.code()}"))
    }

}
