package feed.viewmodel.factory

import app.events.EventBus
import app.feed.viewmodel.FeedInteractionViewModel
import app.social.action.SocialActionService
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import feed.view.api.FeedViewContract
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The repo is kept privately, while the other dependencies go straight to the base class. The
 * class must also implement every FeedViewContract member, including the comment callbacks.
 */
class FeedViewModel(
    val repo: FeedRepo,
    feedDataCurator: FeedDataCurator,
    eventManager: EventBus,
    feedActionManager: SocialActionService,
    reviewUserActionObservable: ReviewUserActionObservable,
    networkCoroutineContext: CoroutineDispatcher
) : FeedInteractionViewModel(feedDataCurator, eventManager, feedActionManager, reviewUserActionObservable, networkCoroutineContext), FeedViewContract
