/*
 * Handles the restaurant details response for the presenter. On success it stores the restaurant,
 * marks it loaded and continues page setup. A failure or unsuccessful status clears the loaded
 * flag and sends an error message to the target. Both paths return early once the presenter is
 * processed.
 */
package app.restaurant.merchantpost

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.library.zomato.ordering.data.NewRestaurant

class RestaurantDetailsCallback(val presenter: RestaurantPagePresenter) : BaseApiCallback<NewRestaurant>() {
    override fun onFailureImpl(call: Call<NewRestaurant>, t: Throwable) {
        if (presenter.isProcessed) return
        presenter.apply {
            restaurantLoaded = false
            hasError = false
            target.onError(t.message)
        }
    }

    override fun onResponseImpl(call: Call<NewRestaurant>, response: Response<NewRestaurant>) {
        if (presenter.isProcessed) return
        presenter.apply {
            hasError = false
            if (response.isSuccessful) {
                // The body is passed on as is, so a null body is stored as null.
                setRestaurant(response.body())
                // The restaurant is stored and marked loaded before the router action, onClick2
                // and the section fetch run.
                restaurantLoaded = true
                openRouterAction()
                target.onClick2()
                fetchSections()
            } else {
                restaurantLoaded = false
                // An unsuccessful response goes through the failure path, so the target gets one
                // error message built from the response code.
                onFailure(call, Throwable("error ${response.code()}"))
            }
        }
    }
}
