/*
 * A FeedInteractionViewModel whose only addition is a public FeedPeopleRepo. Every other
 * constructor argument passes unchanged to the superclass.
 */
package feed.viewmodel.factory

import app.events.EventBus
import app.feed.viewmodel.FeedInteractionViewModel
import app.social.action.SocialActionService
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedPeopleRepo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * repo is not handed to the superclass, so people data is reached only through this public
 * property.
 */
class FeedPeopleViewModel(
    val repo: FeedPeopleRepo,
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
)
