package app.ordering.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.review.observable.ReviewNotifier
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import feed.review.update.ReviewUpdateViewModel

/**
 * Base of the nutrition pages' view models: review events reach the page through the same
 * subscriptions and payload checks as the feed's ReviewUpdateViewModel, released in onCleared.
 */
abstract class NutritionBaseViewModel(reviewUserActionObservable: ReviewNotifier) : ViewModel(), NutritionBaseInteraction {

    private val reviewUpdates = ReviewUpdateViewModel(reviewUserActionObservable)

    override fun getUpdateItemEvent(): LiveData<Any> = reviewUpdates.updateItemEvent

    override fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean =
        reviewUpdates.shouldUpdateItem(data, payload)

    override fun onCleared() {
        reviewUpdates.onCleared()
        super.onCleared()
    }
}
