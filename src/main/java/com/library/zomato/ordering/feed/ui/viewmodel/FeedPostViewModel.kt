/*
 * Feed post screen view model: a new comment is curated and shown locally before it is sent, and
 * further comments are paged in through the repo. The same repo serves the post detail closures.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import app.events.EventBus
import app.feed.viewmodel.FeedInteractionViewModel
import app.order.main.lib.feed.ui.list.communicator.FeedCommunicator
import app.social.action.SocialActionService
import app.social.action.payload.SocialPayload
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import kotlinx.coroutines.CoroutineDispatcher

class FeedPostViewModel(
    val repo: FeedPostRepo,
    feedDataCurator: FeedDataCurator,
    eventManager: EventBus,
    feedActionManager: SocialActionService,
    reviewUserActionObservable: ReviewUserActionObservable,
    networkCoroutineContext: CoroutineDispatcher
) : FeedInteractionViewModel(
    feedDataCurator,
    eventManager,
    feedActionManager,
    reviewUserActionObservable,
    networkCoroutineContext
), FeedCommunicator {
    /**
     * The curated item is posted before super.postComment so the screen can show the comment ahead
     * of the send.
     */
    override fun postComment(comment: String, postId: String, commentId: String) {
        val postCommentItemRvData = feedDataCurator.curateCommentData(comment, commentId, postId)
        activityResultLiveData.postValue(postCommentItemRvData)
        super.postComment(comment, postId, commentId)
    }

    /**
     * Sends without adding a local item.
     */
    override fun onReviewSubmitted(comment: String, postId: String, commentId: String) {
        super.postComment(comment, postId, commentId)

    }

    override fun loadMoreComments() {
        commentActionLiveData.postValue(NoOpAction())
        // The lambda reads start when the request runs, after the no-op action has been posted.
        loadMore {
            repo.fetchPostMoreComments(start)
        }
    }

    /** A failed comment is posted again under its temporary id. */
    override fun retryComment(text: String, reviewId: String, commentId: String) {
        // Calls the overridden postComment, so a retry also posts a fresh curated item.
        postComment(text, reviewId, commentId)
    }

    class NoOpAction : SocialPayload
}
