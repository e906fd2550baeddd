/*
 * Lets ViewModelProvider build a FeedPeopleViewModel from the dependencies it holds, creating a
 * fresh FeedActionManagerImpl over the same repo and event bus for each instance.
 */
package feed.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.EventBus
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedPeopleRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManagerImpl
import kotlinx.coroutines.CoroutineDispatcher

class FeedPeopleViewModelFactory(
    private val repo: FeedPeopleRepo,
    private val feedDataCurator: FeedDataCurator,
    private val eventManager: EventBus,
    private val reviewUserActionObservable: ReviewUserActionObservable,
    private val networkCoroutineContext: CoroutineDispatcher
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never read, so this factory must only be asked for FeedPeopleViewModel. The
     * cast to T is unchecked under erasure, so any mismatch fails at the caller.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = FeedPeopleViewModel(
        repo,
        feedDataCurator,
        eventManager,
        FeedActionManagerImpl(repo, eventManager),
        reviewUserActionObservable,
        networkCoroutineContext) as T

}
