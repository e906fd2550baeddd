/*
 * Handles the reply to the review fetch. On success it copies the review and restaurant into the
 * presenter, clears the pending flag, notifies the view and then logs a page-load event tagged
 * with the entry source. Transport failures and unsuccessful replies both pass an empty error to
 * the view, and with a null presenter every step does nothing.
 */
package app.evdavan.presenter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.evdavan.network.EvdaVanResponse
import app.cytania.analytics.CytaNiaAnalytics

class EvdaVanCallback(private val presenter: EvdaVanPresenter?) : Callback<EvdaVanResponse> {

    override fun onFailure(call: Call<EvdaVanResponse>?, t: Throwable?) {
        presenter?.target?.onError("")
    }

    override fun onResponse(call: Call<EvdaVanResponse>?, response: Response<EvdaVanResponse>?) {

        if (response?.isSuccessful == true) {
            presenter?.evdaVan = response.body()?.evdaVan
            presenter?.restaurant = response.body()?.restaurant
            // Cleared even if the body held no review, so shouldShowReview then depends on
            // evdaVan alone.
            presenter?.isReviewPending = false
            presenter?.target?.onClick2()

            // The event is logged only when a restaurant came back, and after the view has been
            // notified.
            presenter?.restaurant?.run {
                CytaNiaAnalytics.trackEvent(
                    "sneak_peek_detail_page_load", this.id!!.toString(), "",
                    if (presenter.fromRestaurantPage) "restaurant"
                    else "homepage"
                )
            }
        } else {
            presenter?.target?.onError("")
        }
    }
}
