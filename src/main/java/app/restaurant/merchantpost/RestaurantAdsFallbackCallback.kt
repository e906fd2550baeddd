/*
 * Shows ads from a successful response on the presenter's target, in the same way as
 * RestaurantAdsCallback, and stops once the presenter is processed.
 */
package app.restaurant.merchantpost

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds

class RestaurantAdsFallbackCallback(val presenter: RestaurantPagePresenter) : BaseApiCallback<RestaurantAds>() {
    override fun onResponseImpl(
        call: Call<RestaurantAds>,
        response: Response<RestaurantAds>
    ) {
        if (presenter.isProcessed) return
        if (response.isSuccessful) {
            // A null body shows nothing.
            response.body()?.let {
                presenter.target.showAds(it)
            }
        }
    }

    /**
     * Failures are ignored and leave the target untouched.
     */
    override fun onFailureImpl(call: Call<RestaurantAds>, t: Throwable) {
    }

}
