/*
 * Lets ViewModelProvider build a FeedViewModel from stored dependencies, creating a new
 * FeedActionManagerImpl over the shared repo and event bus for each view model.
 */
package feed.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.EventBus
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManagerImpl
import kotlinx.coroutines.CoroutineDispatcher

class FeedViewModelFactory(
    private val repo: FeedRepo,
    private val feedDataCurator: FeedDataCurator,
    private val eventManager: EventBus,
    private val reviewUserActionObservable: ReviewUserActionObservable,
    private val networkCoroutineContext: CoroutineDispatcher
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so callers must only request FeedViewModel. The unchecked cast to T
     * means a mismatch fails later, at the call site.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = FeedViewModel(
        repo,
        feedDataCurator,
        eventManager,
        FeedActionManagerImpl(repo, eventManager),
        reviewUserActionObservable,
        networkCoroutineContext
    ) as T

}
