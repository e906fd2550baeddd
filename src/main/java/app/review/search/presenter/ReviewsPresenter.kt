/*
 * Loads a restaurant's reviews. fetchReviews builds the request from filters, tags, search text
 * and version parameters, then enqueues it with a ReviewsResponseCallback, which reports back
 * through ReviewsListener. The class also implements CartFlowCallback and maps its failure,
 * success and completion signals onto the same listener. Every RestaurantController member is
 * forwarded to resMenuSharedModel through Kotlin delegation.
 */
package app.review.search.presenter

import android.os.Bundle
import app.cart.menu.CartFlowCallback
import app.config.token.NetworkUtils
import app.restaurant.merchantpost.RestaurantController
import app.review.search.api.ReviewsApi
import com.library.zomato.ordering.data.ReviewApiResponseModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewsPresenter(val resId: Int, val extras: Bundle?, val listener: ReviewsListener,
    val resMenuSharedModel: RestaurantController
) : RestaurantController by resMenuSharedModel, CartFlowCallback {
    val api: ReviewsApi = RetrofitHelper.createService(ReviewsApi::class.java)
    override fun onFailure(error: Throwable?) {
        listener.onError()
    }

    /**
     * A body that is not a ReviewApiResponseModel is dropped without calling the listener.
     */
    override fun onSuccess(responseBody: Any) {
        val body = responseBody as? ReviewApiResponseModel
        body?.let(listener::onReviewsLoaded)
    }

    override fun onFlowComplete() {
        listener.onStart()
    }

    /**
     * Requests one page of this restaurant's reviews: the applied filters and the selected tags'
     * ids go comma-joined, with the search text and whether the default search is wanted. The
     * answer reaches the listener through ReviewsResponseCallback.
     */
    fun fetchReviews(
        filters: Collection<String>?,
        tags: List<ReviewTag>?,
        postBackParams: String?,
        query: String?,
        isDefaultSearch: Boolean
    ) {
        val fields = HashMap<String, String>()
        // Tags without an id are skipped. Ids 4, null and 9 give tag_ids=4,9, and the key is left
        // out when no id remains.
        tags?.mapNotNull { it.tagId }?.takeIf { it.isNotEmpty() }?.let { fields["tag_ids"] = it.joinToString(",") }
        query?.takeIf { it.isNotBlank() }?.let { fields["q"] = it }
        // Sent on every request, as 1 or 0.
        fields["default_search"] = if (isDefaultSearch) "1" else "0"
        api.fetchReviews(
            resId,
            filters?.takeIf { it.isNotEmpty() }?.joinToString(","),
            postBackParams,
            fields,
            HashMap(NetworkUtils.getVersionMap())
        ).enqueue(ReviewsResponseCallback(this))
    }

    interface ReviewsListener {
        fun onStart()
        fun onReviewsLoaded(reviewList: ReviewApiResponseModel?)
        fun onError()
    }

}
