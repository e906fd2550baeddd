/*
 * Declares fetching one post's info and further comment pages, plus the inherited post actions;
 * create hands back a FeedPostRepoImpl.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

interface FeedPostRepo : FeedActionRepo {
    companion object {
        fun create(apiService: FeedApiService): FeedPostRepo = FeedPostRepoImpl(apiService)
    }

    suspend fun fetchPostInfo(postId: String): Resource<FeedAPIResponse>

    suspend fun fetchPostMoreComments(page: Int): Resource<FeedAPIResponse>
}
