/*
 * Turns feed view callbacks into events that a screen can observe. Each callback posts its data to
 * a SingleLiveEvent, which is exposed read-only as a LiveData of the same type. Because postValue
 * is used, callbacks may come from any thread, and observers receive the value on the main thread.
 * Opening the likes list also sends tracking with var1 set to viewLikes.
 */
package app.feed.viewmodel

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import app.events.EventBus
import app.feed.tracking.sendTracking
import app.social.action.SocialActionService
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import feed.view.api.FeedViewContract
import kotlinx.coroutines.CoroutineDispatcher

open class FeedInteractionViewModel(
    feedDataCurator: FeedDataCurator,
    eventManager: EventBus,
    feedActionManager: SocialActionService,
    reviewUserActionObservable: ReviewUserActionObservable,
    networkCoroutineContext: CoroutineDispatcher
) : BaseFeedViewModel(feedDataCurator, eventManager, feedActionManager, reviewUserActionObservable, networkCoroutineContext), FeedViewContract {

    val nextPageActionData = SingleLiveEvent<NextPageActionSheetData>()
    val nextPageActionLiveData: LiveData<NextPageActionSheetData> = nextPageActionData

    /**
     * Holds the photo list paired with the index passed to showPhotos.
     */
    val photoSelectionData = SingleLiveEvent<Pair<List<ZPhotoDetails>, Int>>()
    val photoSelectionLiveData: LiveData<Pair<List<ZPhotoDetails>, Int>> = photoSelectionData

    val peopleTypeData = SingleLiveEvent<FeedPeopleFragment.TypeData>()
    val peopleTypeLiveData: LiveData<FeedPeopleFragment.TypeData> = peopleTypeData

    override fun showNextPageSheet(data: NextPageActionSheetData) {
        nextPageActionData.postValue(data)
    }

    /**
     * Left empty, so hiding the loader and review submission do nothing in this view model.
     */
    override fun hideLoader() {
    }

    override fun onReviewSubmitted(comment: String, postId: String, commentId: String) {
    }

    override fun showPhotos(list: List<ZPhotoDetails>, i: Int) {
        photoSelectionData.postValue(list to i)
    }

    override fun sendTrackingEvents(postId: String, list: List<TrackingData>?) {
        // Posts people-list type 3 with the post id before sending tracking for the same list.
        peopleTypeData.postValue(FeedPeopleFragment.TypeData(3, postId))
        sendTracking(list, hashMapOf("var1" to "viewLikes"))
    }
}
