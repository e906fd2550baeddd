/*
 * Fetches a review post and later pages of its comments through the feed API, wrapping each call
 * in safeApiCall so the result comes back as a Resource. fetchPostInfo uses the id it is given,
 * while comment paging always uses the postId passed to the constructor. Action calls come from
 * FeedActionRepoImpl, which shares the same service.
 */
package com.application.zomato.reviewv2.repo

import app.config.token.NetworkUtils
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.data.repo.FeedActionRepoImpl
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.zomato.commons.network.Resource

class ReviewDetailRepo(private val apiService: FeedApiService, val postId: String)
    : FeedActionRepoImpl(apiService), FeedPostRepo {

    override suspend fun fetchPostInfo(postId: String): Resource<FeedAPIResponse> {
        return safeApiCall {
            // Version parameters are built inside the lambda, so each request gets a fresh map.
            val paramsMap = NetworkUtils.getVersionMap()
            apiService.getReview(postId, paramsMap)
        }
    }

    override suspend fun fetchPostMoreComments(start: Int): Resource<FeedAPIResponse> {
        return safeApiCall {
            val paramsMap = NetworkUtils.getVersionMap()
            apiService.getMoreReviewComments(postId, start, paramsMap)
        }
    }
}
