/*
 * Implements the shared post action and comment edit over FeedApiService, running each request
 * through safeApiCall so failures come back as error Resources. The class is open so the feed,
 * post and people repositories inherit both methods.
 */
package com.library.zomato.ordering.feed.data.repo

import com.google.gson.Gson
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionRequest
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.zomato.commons.network.Resource
import app.config.token.NetworkUtils
import app.network.AppConfig2
import f.b.b.b.social.network.model.ReviewCommentEnvelope

open class FeedActionRepoImpl(private val apiService: FeedApiService) : FeedActionRepo {

    override suspend fun performPostAction(action: FeedPostActionRequest): Resource<FeedPostActionResponse?> {
        return safeApiCall {
            // The whole request is serialized to one JSON string and sent as a single argument; a
            // new Gson instance is built on every call.
            val actionJson = Gson().toJson(action)
            apiService.feedPostAction(actionJson)
        }
    }

    override suspend fun editCommentAction(text: String, commentId: String, reviewId: String): Resource<ReviewCommentEnvelope?> {
        return safeApiCall {
            // Client id and version map are read at request time, inside the wrapped block, so an
            // exception from either is also turned into an error.
            apiService.editReviewComment(
                AppConfig2.getClientIdOf(),
                reviewId,
                commentId,
                text,
                NetworkUtils.getVersionMap()
            )
        }
    }
}
