/*
 * Backs FeedPostRepo, reusing the post actions from FeedActionRepoImpl. Post info is fetched
 * through safeApiCall with the post id and tracking params, while the comment paging method
 * returns an error without sending a request.
 */
package com.library.zomato.ordering.feed.data.repo

import app.feed.tracking.placeTrackingParams
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.zomato.commons.network.Resource

class FeedPostRepoImpl(private val apiService: FeedApiService) : FeedActionRepoImpl(apiService), FeedPostRepo {

    override suspend fun fetchPostInfo(postId: String): Resource<FeedAPIResponse> {
        return safeApiCall {
            // placeTrackingParams runs inside the block, so it is built anew for each request and
            // any exception it throws becomes an error.
            apiService.getPostInfo(
                postId,
                placeTrackingParams()
            )
        }
    }

    // Loading more comments is not supported; always reports an error.
    override suspend fun fetchPostMoreComments(page: Int): Resource<FeedAPIResponse> {
        return Resource.error()
    }
}
