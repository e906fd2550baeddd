/*
 * Declares the post action and comment edit that FeedPeopleRepo, FeedPostRepo and FeedRepo all
 * extend; each result arrives as a Resource whose data may be null.
 */
package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.model.FeedPostActionRequest
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.zomato.commons.network.Resource
import f.b.b.b.social.network.model.ReviewCommentEnvelope

interface FeedActionRepo {

    suspend fun performPostAction(action: FeedPostActionRequest): Resource<FeedPostActionResponse?>

    suspend fun editCommentAction(text: String, commentId: String, reviewId: String): Resource<ReviewCommentEnvelope?>
}
