/*
 * Reacts to the create-collection result for one submitted action item. Loading shows the shimmer
 * overlay. Success publishes an event and emits the action's follow-up item, the first
 * collection's deeplink or a toast; it then marks the action complete, requests a refresh and
 * clears loading. Any other status clears loading and emits an error message.
 */
package bookmarks.collection.curator

import app.location.PageKeyProviderH
import app.events.Event
import app.events.EventBusImpl as EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.action.ActionItemData
import androidx.lifecycle.Observer
import com.application.zomato.R

class CollectionCreateObserver(
        private val viewModel: BookmarkCollectionViewModel,
        private val actionItem: ActionItemData
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val resource = t as Resource<CreateUserCollectionResponse>?
        when (resource?.status) {
            Resource.Status.LOADING -> {
                viewModel.showShimmerLoading()
            }
            Resource.Status.SUCCESS -> {
                EventBus.publish(Event(PageKeyProviderH, null))

                // When action data is present, no deeplink or toast is emitted, even if actionData
                // is not a CreateCollectionActionData or carries no follow-up item.
                if (actionItem.actionData != null) {
                    val actionData = actionItem.actionData as? CreateCollectionActionData
                    val postbackActionData = actionData?.actionItemData
                    if (postbackActionData != null) {
                        // postValue dispatches later on the main thread, so the events set
                        // directly below reach observers first.
                        viewModel.actionClickEvent.postValue(postbackActionData)
                    }
                } else {
                    val collectionDeeplink = resource.data?.collections?.getOrNull(0)?.getUserCollection()?.getDeeplink()
                    if (collectionDeeplink != null) {
                        viewModel.collectionIdEvent.value = collectionDeeplink
                    } else {
                        viewModel.toastEvent.value = resource.data?.toastSnippet
                    }
                }
                viewModel.completedActionEvent.value = actionItem
                viewModel.refreshEvent.value = null
                viewModel.loadingLiveData.value = false
            }
            else -> {
                viewModel.loadingLiveData.value = false
                // A blank or null server message falls back to the generic error string.
                viewModel.errorMessageEvent.value = resource!!.message.takeIf { !it.isNullOrBlank() } ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
            }
        }
    }
}
