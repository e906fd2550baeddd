/*
 * Loads restaurant info for the presenter. A successful response stores the restaurant, marks the
 * first load, shows it, logs a page-loaded event with the restaurant id and fetches sections. A
 * failure sends an empty error message, and an unsuccessful status does nothing.
 */
package app.restaurant.merchantpost

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import app.analytics6.RestaurantEvents
import com.library.zomato.ordering.data.NewRestaurant

class RestaurantInfoCallback(val presenter: RestaurantPagePresenter) : BaseApiCallback<NewRestaurant>() {
    override fun onFailureImpl(call: Call<NewRestaurant>, t: Throwable) {
        if (presenter.isProcessed) return
        presenter.apply {
            hasError = false
            target.onError("")
        }
    }

    override fun onResponseImpl(call: Call<NewRestaurant>, response: Response<NewRestaurant>) {
        if (presenter.isProcessed) return
        if (response.isSuccessful) {
            presenter.apply {
                setRestaurant(response.body())
                isFirstLoad = true
                // Showing is skipped when the stored restaurant is null, for example after a null
                // body, but the event and the section fetch still run.
                restaurant?.let { target.showRestaurant(it) }
                RestaurantEvents.logEvent("ResAboutUsPageLoaded", resId.toString())
                fetchSections()
            }
        }
    }
}
