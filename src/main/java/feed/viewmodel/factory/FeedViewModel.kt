/*
 * Feed list view model that is also the FeedCommunicator for list items. It sends their paging and
 * comment-retry requests into the loading and posting logic inherited from
 * FeedInteractionViewModel.
 */
package feed.viewmodel.factory

import app.events.EventBus
import app.feed.viewmodel.FeedInteractionViewModel
import app.social.action.SocialActionService
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import app.order.main.lib.feed.ui.list.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.ui.viewmodel.FeedListViewModelLoadMoreDataClosure
import kotlinx.coroutines.CoroutineDispatcher

class FeedViewModel(
    val repo: FeedRepo,
    feedDataCurator: FeedDataCurator,
    eventManager: EventBus,
    feedActionManager: SocialActionService,
    reviewUserActionObservable: ReviewUserActionObservable,
    networkCoroutineContext: CoroutineDispatcher
) : FeedInteractionViewModel(feedDataCurator, eventManager, feedActionManager, reviewUserActionObservable, networkCoroutineContext), FeedCommunicator {

    /** The list pages posts, not comments: its next page is the feed's. */
    override fun loadMoreComments() {
        // Each call builds a new FeedListViewModelLoadMoreDataClosure around this view model and
        // passes it to loadMore.
        loadMore(FeedListViewModelLoadMoreDataClosure(this))
    }

    /** A failed comment is posted again under its temporary id. */
    override fun retryComment(text: String, reviewId: String, commentId: String) {
        // Arguments pass through in the same order, so no new id is made here.
        // CommentSubmitClickListener, by contrast, supplies a fresh random one on its first post.
        postComment(text, reviewId, commentId)
    }
}
