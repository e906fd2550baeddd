/*
 * Lets ViewModelProvider build a FeedPostViewModel from the stored repo, curator, event bus,
 * review notifier and dispatcher. Each instance gets its own FeedActionManagerImpl built over that
 * same repo and event bus.
 */
package feed.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.EventBus
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedPostRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManagerImpl
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel
import kotlinx.coroutines.CoroutineDispatcher

class FeedPostViewModelFactory (
    private val repo: FeedPostRepo,
    private val feedDataCurator: FeedDataCurator,
    private val eventManager: EventBus,
    private val reviewUserActionObservable: ReviewUserActionObservable,
    private val networkCoroutineContext: CoroutineDispatcher
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked, so only FeedPostViewModel should be requested. Because the cast
     * to T is unchecked, a wrong type surfaces as a ClassCastException where the caller uses the
     * result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = FeedPostViewModel(
        repo,
        feedDataCurator,
        eventManager,
        FeedActionManagerImpl(repo, eventManager),
        reviewUserActionObservable,
        networkCoroutineContext
    ) as T

}
