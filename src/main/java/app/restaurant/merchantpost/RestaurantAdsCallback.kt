/*
 * Shows restaurant ads from a successful response on the presenter's target, unless the presenter
 * is already processed.
 */
package app.restaurant.merchantpost

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds

class RestaurantAdsCallback(val presenter: RestaurantPagePresenter) : BaseApiCallback<RestaurantAds>() {
    override fun onResponseImpl(
        call: Call<RestaurantAds>,
        response: Response<RestaurantAds>
    ) {
        // Responses arriving after the presenter is processed are dropped.
        if (presenter.isProcessed) return
        if (response.isSuccessful) {
            // A successful response with a null body shows nothing.
            response.body()?.let {
                presenter.target.showAds(it)
            }
        }
    }

    /**
     * Failures are ignored, so no ads and no error reach the target.
     */
    override fun onFailureImpl(call: Call<RestaurantAds>, t: Throwable) {
    }

}
