package app.restaurant.merchantpost

import retrofit2.Call as d
import retrofit2.Response as y
import app.network.BaseApiCallback
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds

class RestaurantAdsFallbackCallback(val presenter: RestaurantPagePresenter) : BaseApiCallback<RestaurantAds>() {
    override fun onResponseImpl(
        call: d<RestaurantAds>,
        response: y<RestaurantAds>
    ) {
        // Same guard as the main ads callback, so late fallback results are dropped.
        if (presenter.isProcessed) return
        if (response.isSuccessful) {
            response.body()?.let {
                presenter.target.showAds(it)
            }
        }
    }

    /**
     * An empty failure handler leaves the page without ads.
     */
    override fun onFailureImpl(call: d<RestaurantAds>, t: Throwable) {
    }

}
