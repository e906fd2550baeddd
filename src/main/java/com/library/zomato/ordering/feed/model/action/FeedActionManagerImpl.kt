/*
 * Sends social actions on feed posts and reviews (liking, following, and adding, deleting or
 * editing comments) and announces each change on an event bus for listeners. Likes and follows
 * publish the new state first, then send a request through performPostAction. That method reads
 * the repo's Resource and the response's status strings, and runs onFailure when the call errors
 * or reports failure; onFailure publishes the old state back. Comments go through a review service
 * whose callbacks publish payloads, after a tracking request is sent. Editing a comment only
 * forwards to the repo.
 */
package com.library.zomato.ordering.feed.model.action

import app.events.Event
import app.events.EventBus
import app.config.token.NetworkUtils
import app.common.base.kit.social.network.tracking.SocialNetworkRequest as ReviewActionEvent
import app.common.base.kit.social.network.tracking.SocialNetworkTracker
import f.b.b.b.social.network.model.ReviewCommentEnvelope
import app.social.action.FollowUserKey
import app.social.action.LikePostKey
import app.social.action.ReviewKey
import app.social.action.ShareKey
import app.social.action.SocialActionService
import app.social.action.payload.FollowPersonPayload
import app.social.action.payload.LikePostPayload
import com.library.zomato.ordering.feed.data.network.model.FeedPostAction
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionParams
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionParamsPostId
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionParamsUserId
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionRequest
import com.library.zomato.ordering.feed.data.network.model.FeedPostActionResponse
import com.library.zomato.ordering.feed.data.repo.FeedActionRepo
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.zomato.commons.network.Resource
import com.zomato.zdatakit.userModals.BaseResponse
import garsario.text.ApiCallback
import review.callbacks.LikeEventCallback
import review.callbacks.ReviewServiceProvider
import review.callbacks.ReviewShareCallback

/**
 * The repo carries the like, follow and edit requests, while the bus is how results reach callers,
 * since the overridden methods return nothing.
 */
class FeedActionManagerImpl(
    val feedActionRepo: FeedActionRepo,
    val eventManager: EventBus
) : SocialActionService {

    companion object {
        const val ACTION_POST_LIKE = "ACTION_POST_LIKE"
        const val ACTION_POST_UNLIKE = "ACTION_POST_UNLIKE"
        const val ACTION_USER_FOLLOW = "ACTION_USER_FOLLOW"
        const val ACTION_USER_UNFOLLOW = "ACTION_USER_UNFOLLOW"
        /**
         * Opposite signs let a rollback cancel the optimistic change: the value from
         * getDirection(old) is undone by getDirection(!old).
         */
        const val DIRECTION_UP = -1
        const val DIRECTION_DOWN = 1
        /**
         * Compared with the response's status and its first action's status; any other value
         * matches no branch in performPostAction.
         */
        const val SUCCESS = "success"
        const val FAILURE = "failure"
    }

    override suspend fun likePost(postId: String, isLiked: Boolean) {
        // Likes go on ReviewKey and comments on LikePostKey, the keys that the feed's and the
        // review page's listeners (BaseFeedViewModel, ReviewUpdateViewModel) hear them on.
        // The new like state is published before the request, so the UI updates at once. The
        // payload carries the toggled value, and the direction comes from the old state: unliking
        // gives DIRECTION_UP (-1) and liking gives DIRECTION_DOWN (1).
        eventManager.publish(
            Event(
                ReviewKey,
                LikePostPayload(
                    postId = postId,
                    isLiked = !isLiked,
                    incrementValue = getDirection(isLiked)
                )
            )
        )
        val action = if (isLiked) ACTION_POST_UNLIKE else ACTION_POST_LIKE
        // Only onFailure is passed, so success changes nothing further. Example: liking with
        // isLiked = false first publishes isLiked = true with 1; if the request fails, the
        // rollback publishes isLiked = false with getDirection(true) = -1, cancelling the 1.
        this@FeedActionManagerImpl.performPostAction(
            action = action,
            params = FeedPostActionParamsPostId(postId = postId),
            onFailure = {
                eventManager.publish(
                    Event(
                        ReviewKey,
                        LikePostPayload(
                            postId = postId,
                            isLiked = isLiked,
                            incrementValue = getDirection(!isLiked)
                        )
                    )
                )
            }
        )
    }

    override suspend fun addComment(comment: String, reviewId: String, tempId: String) {
        // A reviewId that isn't a whole number gives null, so the method returns without
        // publishing or sending anything.
        val reviewIdint = reviewId.toIntOrNull()
        reviewIdint?.let { id ->
            eventManager.publish(Event(LikePostKey, PostCommentPayload(tempId, tempId, reviewId, 1)))
            val apiCallback = object : ApiCallback<ReviewCommentEnvelope> {
                override fun onSuccess(data: ReviewCommentEnvelope) {
                    // Falls back to tempId when the envelope lacks a comment id, so the success
                    // event still names the comment listeners already hold.
                    val commentId = data?.response?.comment?.commentId?.toString() ?: tempId
                    eventManager.publish(Event(LikePostKey, PostCommentPayload(commentId, tempId, reviewId, 0)))
                }
                override fun onFailure(error: Throwable) {
                    eventManager.publish(Event(LikePostKey, PostCommentPayload(tempId, tempId, reviewId, 2)))
                }
            }
            // The tracking request is sent before the service call, whatever the later outcome.
            // Here the review id takes the Int slot; deleteComment puts the comment id there and
            // the review id in the string slot.
            SocialNetworkTracker.sendRequest(ReviewActionEvent(800, id, "", null))
            ReviewServiceProvider.getService().addComment(
                id,
                comment,
                NetworkUtils.getNetworkParams(),
                LikeEventCallback(apiCallback, id))
        }
    }

    override suspend fun deleteComment(commentId: String, reviewId: String) {
        val idint = reviewId.toIntOrNull()
        // As in addComment, a non-numeric reviewId skips everything. No optimistic event is sent,
        // so listeners hear only the outcome, "success" or "failed".
        idint?.let { id ->
            val apiCallback = object : ApiCallback<BaseResponse.Container> {
                override fun onSuccess(data: BaseResponse.Container) {
                    eventManager.publish(Event(FollowUserKey, DeleteCommentPayload(commentId, reviewId, "success")))
                }
                override fun onFailure(error: Throwable) {
                    eventManager.publish(Event(FollowUserKey, DeleteCommentPayload(commentId, reviewId, "failed")))
                }
            }
            SocialNetworkTracker.sendRequest(ReviewActionEvent(802, commentId.toInt(), id.toString(), null))
            ReviewServiceProvider.getService().deleteComment(
                id.toString(),
                commentId,
                NetworkUtils.getNetworkParams(),
                ReviewShareCallback(apiCallback, commentId, id))
        }
    }

    /**
     * Mirrors likePost on ShareKey: the toggled follow state and getDirection(isFollowing) go out
     * before the request, and onFailure republishes the old state with the opposite direction.
     */
    override suspend fun followUser(userId: String, isFollowing: Boolean) {
        eventManager.publish(
            Event(
                ShareKey,
                FollowPersonPayload(
                    userId = userId,
                    isFollowing = !isFollowing,
                    incrementValue = getDirection(isFollowing)
                )
            )
        )
        val action = if (isFollowing) ACTION_USER_UNFOLLOW else ACTION_USER_FOLLOW
        this@FeedActionManagerImpl.performPostAction(
            action = action,
            params = FeedPostActionParamsUserId(userId = userId),
            onFailure = {
                eventManager.publish(
                    Event(
                        ShareKey,
                        FollowPersonPayload(
                            userId = userId,
                            isFollowing = isFollowing,
                            incrementValue = getDirection(!isFollowing)
                        )
                    )
                )
            }
        )
    }

    /**
     * Unlike the other actions, nothing is published here, and any result depends on the repo.
     */
    override suspend fun updateComment(text: String, commentId: String, reviewId: String) {
        feedActionRepo.editCommentAction(reviewId, commentId, text)
    }

    /**
     * Wraps one action in a request and checks three levels in turn: the Resource status, the
     * response's status, then its first action's status. onSuccess runs only when both strings
     * equal SUCCESS.
     */
    suspend fun performPostAction(action: String, params: FeedPostActionParams, onSuccess: ((FeedPostActionResponse?) -> Unit)? = null, onFailure: (() -> Unit)? = null) {
        val requestBody = FeedPostActionRequest(FeedPostAction(action, params))
        val apiResponse = feedActionRepo.performPostAction(requestBody)
        when (apiResponse.status) {
            Resource.Status.SUCCESS -> {
                val status = apiResponse.data?.status
                when (status) {
                    SUCCESS -> {
                        // The first action's own status decides the outcome
                        val nestedActionStatus = apiResponse.data?.actions?.getOrNull(0)?.status
                        // With no actions, getOrNull(0) gives null, so neither callback runs; the
                        // same holds for any status other than SUCCESS or FAILURE at either level.
                        when (nestedActionStatus) {
                            SUCCESS -> {
                                onSuccess?.invoke(apiResponse.data)
                            }
                            FAILURE -> {
                                onFailure?.invoke()
                            }
                        }
                    }
                    FAILURE -> {
                        onFailure?.invoke()
                    }
                }
            }
            Resource.Status.ERROR -> {
                 onFailure?.invoke()
            }
            // A LOADING result runs no callback, so the optimistic event stays as published.
            Resource.Status.LOADING -> {  }
        }
    }
    /**
     * isLike is the state before the toggle: true gives DIRECTION_UP (-1), false gives
     * DIRECTION_DOWN (1).
     */
    fun getDirection (isLike: Boolean) : Int {
        return if (isLike) DIRECTION_UP else DIRECTION_DOWN
    }
}
