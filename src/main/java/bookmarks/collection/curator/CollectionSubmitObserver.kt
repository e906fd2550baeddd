/*
 * Reacts to the result of submitting a collection. Success logs the current list and selected
 * values, shows the response toast, reports the completed action, triggers a refresh and publishes
 * a bus event. Failure clears loading and shows an error message.
 */
package bookmarks.collection.curator

import app.location.PageKeyProviderH
import app.bookmarks.collection.CollectionEventHelper
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import app.events.Event
import app.events.EventBus
import app.utils.ResourceHelper
import androidx.lifecycle.Observer
import com.application.zomato.R

class CollectionSubmitObserver<T>(
    val viewModel: BookmarkCollectionViewModel,
    val actionItem: ActionItemData
) : Observer<Resource<CreateUserCollectionResponse>?> {
    override fun onChanged(resource: Resource<CreateUserCollectionResponse>?) {
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                CollectionEventHelper.submitted(
                    viewModel.rvItemsLiveData.value,
                    viewModel.changeTracker.selectedValues
                )
                viewModel.toastEvent.value = resource?.data?.toastSnippet
                viewModel.completedActionEvent.value = actionItem
                // The refresh event carries no payload; assigning any value, even null, is the
                // signal.
                viewModel.refreshEvent.value = null
                viewModel.loadingLiveData.value = false
                EventBus.publish(Event(PageKeyProviderH, null))
            }
            Resource.Status.LOADING -> viewModel.showShimmerLoading()
            else -> {
                viewModel.loadingLiveData.value = false
                // A null or blank message, such as "", falls back to the generic error string.
                viewModel.errorMessageEvent.value = resource?.message.takeUnless {
                    it.isNullOrBlank()
                } ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
            }
        }
    }
}
