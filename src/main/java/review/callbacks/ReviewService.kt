package review.callbacks

import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse
import com.zomato.zdatakit.userModals.BaseResponse
import f.b.b.b.social.network.model.ReviewCommentEnvelope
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

    /** Posts a comment on a review; the callback gets the posted comment's envelope. */
    fun addComment(reviewId: Int, comment: String, params: Map<String, String>,
                   callback: ApiCallback<in ReviewCommentEnvelope?>?)

    /** Deletes a comment of a review; the callback gets the server's response. */
    fun deleteComment(reviewId: String, commentId: String, params: Map<String, String>,
                      callback: ApiCallback<in BaseResponse.Container?>?)
}
