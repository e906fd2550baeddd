/*
 * Implements ReviewService by passing each request to a Retrofit-created ReviewApi. Each returned
 * call is enqueued so it runs asynchronously, and the caller's ApiCallback is wrapped in
 * ResponseCallbackAdapter. Only one instance is meant to exist: INSTANCE lazily reads
 * Holder.instance, which builds the service once, and the init block counts constructions and
 * throws on the second.
 */
package com.zomato.library.garsario.reviews.display.network

import f.b.b.b.social.network.ReviewApi
import review.callbacks.ReviewService
import review.callbacks.ResponseCallbackAdapter
import garsario.text.ApiCallback
import com.zomato.zdatakit.userModals.BaseResponse
import f.b.b.b.social.network.model.ReviewCommentEnvelope
import com.zomato.ui.android.snippets.network.data.ReviewsApiResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class ReviewServiceImpl : ReviewService {
    companion object {
        @JvmField
        var instanceCount = 0

        val INSTANCE: ReviewServiceImpl by lazy {
            Holder.instance
        }
    }

    /**
     * This block runs before reviewApi is assigned, because init blocks and property initializers
     * execute in declaration order. As a result, a rejected second construction never builds a
     * Retrofit service.
     */
    init {
        // Only a single instance may ever be created
        if (++instanceCount > 1) {
            throw RuntimeException(INSTANCE::class.java.name + " already initialized")
        }
    }

    var reviewApi: ReviewApi = RetrofitHelper.createService(ReviewApi::class.java)

    override fun loadReviews(restaurantId: Int, offset: Int, limit: Int, params: Map<String, String>?,
                             callback: ApiCallback<ReviewsApiResponse?>?) {
        // A null params map is replaced by an empty one here. addComment and deleteComment pass
        // their params through unchanged.
        reviewApi.getCategoryFilteredReviews(restaurantId, offset, limit, params ?: emptyMap())
                .enqueue(ResponseCallbackAdapter(callback))
    }

    override fun addComment(reviewId: Int, comment: String, params: Map<String, String>,
                            callback: ApiCallback<in ReviewCommentEnvelope?>?) {
        reviewApi.addReviewComment(reviewId, comment, params).enqueue(ResponseCallbackAdapter(callback))
    }

    override fun deleteComment(reviewId: String, commentId: String, params: Map<String, String>,
                               callback: ApiCallback<in BaseResponse.Container?>?) {
        reviewApi.deleteReviewComment(reviewId, commentId, params).enqueue(ResponseCallbackAdapter(callback))
    }

    object Holder {
        val instance = ReviewServiceImpl()
    }

}
