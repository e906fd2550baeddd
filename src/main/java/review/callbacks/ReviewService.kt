package review.callbacks

import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse
import garsario.text.ApiCallback

/**
 * The reviews' network calls, as the review screens and the upload helper reach them
 * (ReviewServiceImpl makes them).
 */
interface ReviewService {

    /**
     * Loads a page of a restaurant's reviews, grouped by section; the callback gets the response,
     * or null when the server answers with an error.
     */
    fun loadReviews(restaurantId: Int, offset: Int, limit: Int, params: Map<String, String>?,
                    callback: ApiCallback<ReviewsApiResponse?>?)
}
