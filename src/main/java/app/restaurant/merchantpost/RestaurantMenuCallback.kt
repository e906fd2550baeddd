/*
 * Shows the reviews body of a successful response as a section on the presenter's target, and
 * skips it once the presenter is processed.
 */
package app.restaurant.merchantpost

import retrofit2.Call
import retrofit2.Response
import app.network.BaseApiCallback
import app.reviews.model.RestaurantReviews

class RestaurantMenuCallback(val presenter: RestaurantPagePresenter) : BaseApiCallback<RestaurantReviews>() {
    override fun onResponseImpl(
        call: Call<RestaurantReviews>,
        response: Response<RestaurantReviews>
    ) {
        if (presenter.isProcessed) return
        if (response.isSuccessful) {
            // A null body shows nothing.
            response.body()?.let {
                presenter.target.showSection(it)
            }
        }
    }

    /**
     * Failures are ignored, and the target is not told.
     */
    override fun onFailureImpl(call: Call<RestaurantReviews>, t: Throwable) {
    }

}
