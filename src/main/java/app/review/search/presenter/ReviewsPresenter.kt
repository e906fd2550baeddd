package app.review.search.presenter

import android.os.Bundle
import app.cart.menu.CartFlowCallback
import app.restaurant.merchantpost.RestaurantController
import app.review.search.api.ReviewsApi
import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.zomato.commons.network.retrofit.RetrofitHelper

class ReviewsPresenter(val resId: Int, val extras: Bundle?, val listener: ReviewsListener,
    val resMenuSharedModel: RestaurantController
) : RestaurantController by resMenuSharedModel, CartFlowCallback {
    val api: ReviewsApi = RetrofitHelper.createService(ReviewsApi::class.java)
    override fun onFailure(error: Throwable?) {
        listener.onError()
    }

    override fun onSuccess(responseBody: Any) {
        // A body of any other type is ignored without notifying the listener.
        val body = responseBody as? ReviewApiResponseModel
        body?.let(listener::onReviewsLoaded)
    }

    /**
     * Finishing the cart flow restarts loading through onStart.
     */
    override fun onFlowComplete() {
        listener.onStart()
    }

    interface ReviewsListener {
        fun onStart()
        fun onReviewsLoaded(reviewList: ReviewApiResponseModel?)
        fun onError()
    }

}
